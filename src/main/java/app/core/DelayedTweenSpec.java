/*
 * Animates a float from an initial to a target value over a fixed duration that starts after a
 * delay, with an Easing shaping the progress. Both times are converted to nanoseconds once. The
 * value method turns elapsed time into an eased fraction and blends the two values. The velocity
 * method samples that value one millisecond apart.
 */
package app.core;
import kotlin.ranges.RangesKt;
import androidx.compose.animation.core.TwoWayConverter;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

public final class DelayedTweenSpec implements FloatAnimationSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;
    public final long durationNanos;
    public final long delayNanos;

    public DelayedTweenSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        // Widened to long before multiplying so that large millisecond values cannot overflow int.
        this.durationNanos = ((long) durationMillis) * 1000000;
        this.delayNanos = ((long) delayMillis) * 1000000;
    }

    @Override
    public final float getValueFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        // Removes the delay and clamps to [0, duration]; e.g. duration 300 ms, delay 100 ms and
        // play time 250 ms give 150 ms, which is fraction 0.5 before easing.
        playTimeNanos = RangesKt.coerceIn(playTimeNanos - this.delayNanos, 0L, this.durationNanos);
        // A zero duration avoids dividing by zero and jumps straight to the target.
        float fraction = this.durationMillis == 0 ? 1.0f : ((float) playTimeNanos) / ((float) this.durationNanos);
        if (fraction < 0.0f) {
            fraction = 0.0f;
        }
        if (fraction > 1.0f) {
            fraction = 1.0f;
        }
        fraction = this.easing.transform(fraction);
        TwoWayConverter animationConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
        // A fraction of 0 yields initialValue, and 1 yields targetValue.
        return targetValue * fraction + (1 - fraction) * initialValue;
    }

    @Override
    public final long getDurationNanos(float initialValue, float targetValue, float initialVelocity) {
        // The reported running time includes the delay as well as the tween.
        return ((long) (this.durationMillis + this.delayMillis)) * 1000000;
    }

    @Override
    public final float getVelocityFromNanos(long playTimeNanos, float initialValue, float targetValue, float initialVelocity) {
        playTimeNanos = RangesKt.coerceIn(playTimeNanos - this.delayNanos, 0L, this.durationNanos);
        if (playTimeNanos < 0) {
            return 0.0f;
        }
        // At zero elapsed time (the start, or still inside the delay) the caller's initial
        // velocity is returned.
        if (playTimeNanos == 0) {
            return initialVelocity;
        }
        // This is the value one millisecond earlier, so the difference times 1000 gives the change
        // per second.
        float previousValue = getValueFromNanos(playTimeNanos + this.delayNanos - 1000000L, initialValue, targetValue, initialVelocity);
        return (getValueFromNanos(playTimeNanos + this.delayNanos, initialValue, targetValue, initialVelocity) - previousValue) * 1000.0f;
    }
}
