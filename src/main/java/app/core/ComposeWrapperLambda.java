/*
 * Captures the arguments of one composable call so it can be run later as a two-argument function
 * of a Composer and an int. The kind field picks the target that invoke forwards to, and the
 * generic slots first, second, third, modifier and content are cast back to that target's
 * parameter types. The generic constructor takes kind as its last argument, while the popup and
 * visibilityLayout constructors fix it to 2 and 3. Every call forwards defaults unchanged and
 * forwards changed with its lowest bit set.
 */
package app.core;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposeWrapperLambda extends LambdaBase implements Function2 {
  /**
   * 0 is crossfade, 1 crossfadeTransition, 2 popup and 3 visibilityLayout; any other value goes to
   * the viewinterop call.
   */
  public final int kind;
  public final Object first;
  public final Object second;
  public final Modifier modifier;
  public final Object third;
  public final Function content;
  public final int changed;
  public final int defaults;

  /**
   * Argument order differs from field order: obj2 fills second, obj3 fills third, and i3 becomes
   * kind.
   */
  public ComposeWrapperLambda(Object obj, Modifier modifier, Object obj2,
      Object obj3, Function function, int i, int i2, int i3) {
    // Arity 2 matches the Function2 interface.
    super(2);
    this.kind = i3;
    this.first = obj;
    this.modifier = modifier;
    this.second = obj2;
    this.third = obj3;
    this.content = function;
    this.changed = i;
    this.defaults = i2;
  }

  public ComposeWrapperLambda(PopupPositionProvider popupPositionProvider, Function0 function0, Modifier modifier, PopupSettings settings,
      Function1 function1, int i, int i2) {
    super(2);
    this.kind = 2;
    this.first = popupPositionProvider;
    this.second = function0;
    this.modifier = modifier;
    this.third = settings;
    this.content = function1;
    this.changed = i;
    this.defaults = i2;
  }

  /**
   * Here the scroll state fills third, matching the position it takes in the visibilityLayout
   * call.
   */
  public ComposeWrapperLambda(VisibilityState2 visibilityState2, MutableState mutableState, ScrollStateHolder scrollState, Modifier modifier, Function3 function3, int i, int i2) {
    super(2);
    this.kind = 3;
    this.first = visibilityState2;
    this.second = mutableState;
    this.third = scrollState;
    this.modifier = modifier;
    this.content = function3;
    this.changed = i;
    this.defaults = i2;
  }

  /**
   * A slot whose type does not match the chosen kind fails with ClassCastException.
   */
  public final void invoke(Composer composer, int i) {
    switch (this.kind) {
      case 0:
        // changed | 1 sets bit 0 before updateChangedFlags, for example 6 becomes 7.
        ChangedFlags.crossfade(this.first, this.modifier, (FiniteAnimationSpec) this.second, (String) this.third, (Function3) this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return;

      case 1:
        ChangedFlags.crossfadeTransition((AnimatedTransition) this.first, this.modifier, (FiniteAnimationSpec) this.second, (Function1) this.third, (Function3) this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return;

      case 2:
        Popups.popup((PopupPositionProvider) this.first, (Function0) this.second, this.modifier, (PopupSettings) this.third, (Function1) this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return;

      case 3:
        VisibilityLayouts.visibilityLayout((VisibilityState2) this.first, (MutableState) this.second, (ScrollStateHolder) this.third, this.modifier, (Function3) this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return;

      default:
        androidx.compose.ui.viewinterop.a_2.b((Function1) this.first, this.modifier, (Function1) this.second, (Function1) this.third, (Function1) this.content, composer, ChangedFlags.updateChangedFlags(this.changed | 1), this.defaults);
        return;
    }
  }

  @Override
  public final Object invoke(Object obj, Object obj2) {
    Unit2 unit2 = Unit2.INSTANCE;
    switch (this.kind) {
      case 1:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit2;
      case 2:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit2;
      case 0:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit2;
      default:
        invoke((Composer) obj, ((Number) obj2).intValue());
        return unit2;
    }
  }
}
