package app.core;
import kotlin.ranges.RangesKt;
import androidx.compose.animation.core.TwoWayConverter;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatAnimationSpec;
import androidx.compose.animation.core.VectorConvertersKt;
import kotlin.jvm.internal.FloatCompanionObject;

/**
 * Tween that holds the start value for delayMillis, then eases to the end over durationMillis.
 */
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
        // Widening to long before multiplying avoids int overflow; 3000 ms gives 3,000,000,000 ns.
        this.durationNanos = ((long) durationMillis) * 1000000;
        this.delayNanos = ((long) delayMillis) * 1000000;
    }

    @Override
    public final float getValueFromNanos(long j, float f, float f2, float f3) {
        // Time is shifted past the delay and clamped. For 300 ms with a 100 ms delay, 250 ms maps
        // to 150 ms, a fraction of 0.5.
        j = RangesKt.coerceIn(j - this.delayNanos, 0L, this.durationNanos);
        // A zero duration jumps straight to the end value and avoids dividing by zero.
        float f4 = this.durationMillis == 0 ? 1.0f : ((float) j) / ((float) this.durationNanos);
        if (f4 < 0.0f) {
            f4 = 0.0f;
        }
        if (f4 > 1.0f) {
            f4 = 1.0f;
        }
        f4 = this.easing.transform(f4);
        TwoWayConverter animationConverter = VectorConvertersKt.getVectorConverter(FloatCompanionObject.INSTANCE);
        // A fraction of 0 yields the start value f, and 1 yields the end value f2.
        return f2 * f4 + (1 - f4) * f;
    }

    @Override
    public final long getDurationNanos(float f, float f2, float f3) {
        // The reported duration includes the delay, so 300 ms plus 100 ms gives 400 ms.
        return ((long) (this.durationMillis + this.delayMillis)) * 1000000;
    }

    @Override
    public final float getVelocityFromNanos(long j, float f, float f2, float f3) {
        j = RangesKt.coerceIn(j - this.delayNanos, 0L, this.durationNanos);
        if (j < 0) {
            return 0.0f;
        }
        if (j == 0) {
            return f3;
        }
        // Velocity is the value change over the last 1 ms, times 1000, giving units per second.
        float previousValue = getValueFromNanos(j + this.delayNanos - 1000000L, f, f2, f3);
        return (getValueFromNanos(j + this.delayNanos, f, f2, f3) - previousValue) * 1000.0f;
    }
}
