/*
 * Implements FlingBehavior by running a FlingDecayBlock inside withContext, with the motion
 * duration scale as the context value. The block is built from the fling velocity, this behaviour
 * and the scroll scope.
 */
package app.core;

import androidx.compose.animation.core.DecayAnimationSpec;
import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.gestures.ScrollScope;
import androidx.compose.ui.MotionDurationScale;

import kotlin.coroutines.Continuation;

public final class DecayFlingBehavior implements FlingBehavior {
    public final MotionDurationScale motionDurationScale;
    /**
     * Non-final, so the spec can be replaced after construction; the block is given this
     * behaviour, not a copy of the spec.
     */
    public DecayAnimationSpec decayAnimationSpec;

    public DecayFlingBehavior(DecayAnimationSpec decayAnimationSpec) {
        DefaultScrollMotionDurationScale durationScale = androidx.compose.foundation.gestures.b.b;
        this.decayAnimationSpec = decayAnimationSpec;
        this.motionDurationScale = durationScale;
    }

    @Override // androidx.compose.foundation.gestures.FlingBehavior
    public final Object performFling(ScrollScope scrollScope, float f, Continuation continuation) {
        FlingDecayBlock block = new FlingDecayBlock(f, this, scrollScope, null);
        // Returns whatever withContext returns, so the result may be the coroutine suspension
        // marker rather than a finished value.
        return ModifierComposer.withContext(continuation, this.motionDurationScale, block);
    }
}
