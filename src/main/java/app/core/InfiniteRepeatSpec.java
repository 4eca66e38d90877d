/*
 * Repeats a duration-based animation forever. It folds the unbounded play time into the window of
 * one iteration (delay plus duration), then asks the wrapped animation for the value or velocity
 * at that folded time. A millisecond offset shifts where playback starts, and repeatMode decides
 * whether odd iterations are mirrored.
 */
package app.core;
import androidx.compose.animation.core.AnimationVector;

import androidx.compose.animation.core.VectorizedAnimationSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public final class InfiniteRepeatSpec implements VectorizedAnimationSpec {
    public final VectorizedDurationBasedAnimationSpec animation;
    public final int repeatMode;
    public final long iterationNanos;
    public final long offsetNanos;

    public InfiniteRepeatSpec(VectorizedDurationBasedAnimationSpec animation, int repeatMode, long offsetMillis) {
        this.animation = animation;
        this.repeatMode = repeatMode;
        // Delay and duration are milliseconds and are converted to nanoseconds. If both are zero,
        // the division in iterationPlayTime throws ArithmeticException.
        this.iterationNanos = (animation.getDelayMillis() + animation.getDurationMillis()) * 1000000L;
        this.offsetNanos = offsetMillis * 1000000L;
    }

    @Override
    public final long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Long.MAX_VALUE means no end, matching isInfinite.
        return Long.MAX_VALUE;
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animation.getValueFromNanos(iterationPlayTime(playTimeNanos), initialValue, targetValue, iterationStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        return this.animation.getVelocityFromNanos(iterationPlayTime(playTimeNanos), initialValue, targetValue, iterationStartVelocity(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    @Override
    public final boolean isInfinite() {
        return true;
    }

    // Maps the overall play time onto the current iteration, running odd iterations backwards unless repeatMode is 1.
    public final long iterationPlayTime(long playTimeNanos) {
        long offset = this.offsetNanos;
        long time = playTimeNanos + offset;
        // A play time that is still at or before the offset start holds at the beginning of the
        // iteration.
        if (time <= 0) {
            return 0L;
        }
        long iteration = this.iterationNanos;
        // Example with a 300 ms iteration and no offset: at 400 ms, iterations is 1. With
        // repeatMode 1 the result is 100 ms; otherwise the odd iteration is mirrored to 600 − 400
        // = 200 ms.
        long iterations = time / iteration;
        if (this.repeatMode == 1 || iterations % 2 == 0) {
            return time - (iterations * iteration);
        }
        return ((iterations + 1) * iteration) - time;
    }

    public final AnimationVector iterationStartVelocity(long playTimeNanos, AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        long offset = this.offsetNanos;
        long time = playTimeNanos + offset;
        long iteration = this.iterationNanos;
        // Within the first iteration the caller's initial velocity is used. After it, the start
        // velocity is taken from the wrapped animation at iterationNanos minus offsetNanos.
        return time > iteration ? this.animation.getVelocityFromNanos(iteration - offset, initialValue, targetValue, initialVelocity) : initialVelocity;
    }
}
