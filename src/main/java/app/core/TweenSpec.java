/*
 * Describes a fixed-length animation by its duration, start delay and easing curve, and turns
 * these into a VectorizedTweenSpec when vectorize is called. Specs with equal fields compare equal
 * and hash alike.
 */
package app.core;
import androidx.compose.ui.tooling.preview.Devices;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.EasingKt;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedTweenSpec;

import kotlin.jvm.internal.Intrinsics;

public final class TweenSpec implements DurationBasedAnimationSpec {
    public final int delayMillis;
    public final int durationMillis;
    public final Easing easing;

    public TweenSpec(int durationMillis, Easing easing, int defaultsMask) {
        // Bit 1 of defaultsMask substitutes 300 ms, and bit 4 substitutes Devices.DEFAULT.
        // Delay is always 0 here. So TweenSpec(0, null, 5) gives 300 ms, no delay and the default
        // easing.
        this((defaultsMask & 1) != 0 ? 300 : durationMillis, 0, (defaultsMask & 4) != 0 ? EasingKt.getFastOutSlowInEasing() : easing);
    }

    @Override
    public final VectorizedDurationBasedAnimationSpec vectorize(TwoWayConverter converter) {
        // The converter is not read. The vectorized spec receives only the three stored values.
        return new VectorizedTweenSpec(this.durationMillis, this.delayMillis, this.easing);
    }

    public TweenSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
    }

    @Override
    public final boolean equals(Object obj) {
        // Easing is compared with Intrinsics.areEqual, which accepts null on either side, while
        // duration and delay must match exactly.
        return (obj instanceof TweenSpec) && ((TweenSpec) obj).durationMillis == this.durationMillis && ((TweenSpec) obj).delayMillis == this.delayMillis && Intrinsics.areEqual(((TweenSpec) obj).easing, this.easing);
    }

    @Override
    public final int hashCode() {
        // With duration 300 and delay 0, the result is (easing hash + 9300) * 31.
        return (this.easing.hashCode() + (this.durationMillis * 31)) * 31 + this.delayMillis;
    }
}
