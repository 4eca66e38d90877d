/*
 * Holds one animation's setup and its shown value. The constructor stores the start and target
 * values, the converter and the spec. It seeds an observable mutable state with the start value
 * and builds an AnimationState from the same spec, converter and endpoints. getValue reads only
 * that observable state.
 */
package app.core;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.runtime.State;

public final class AnimatedState implements State {
  public final AnimationOwner owner;

  public AnimationSpec animationSpec;

  public Object initialValue;

  public Object targetValue;

  public long lastFrameTime;

  public boolean isRunning;

  public boolean isFinished;

  public AnimationState animationState;

  public final MutableState valueState;

  public final TwoWayConverter typeConverter;

  public AnimatedState(AnimationOwner owner, Number start, Number currentValue,
                AnimationConverter animationConverter,
                AnimationSpec animationSpec) {
    this.owner = owner;
    this.initialValue = start;
    this.targetValue = currentValue;
    this.typeConverter = animationConverter;
    // The shown value starts at start, not at the target, so readers see the start until something
    // writes valueState.
    this.valueState = StateFactory.mutableStateOf(start, NoViewModelStoreOwnerProvider.policy);
    this.animationSpec = animationSpec;
    this.animationState = new AnimationState(this.animationSpec,
            animationConverter,
            this.initialValue,this.targetValue,null);

  }

  @Override
  public Object getValue() {
    return this.valueState.getValue();
  }
}
