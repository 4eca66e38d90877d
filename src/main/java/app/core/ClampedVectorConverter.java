/*
 * Value codec that confines every component to the range -2 to 2. Both bound getters return those
 * limits for any index. The interpolation, clamping and packing overrides clamp their inputs to
 * the range before they use them.
 */
package app.core;

public final class ClampedVectorConverter extends CodecSpec {
    public ClampedVectorConverter(final String str, final long j, final int i2) {
        super(str, j, i2);
    }

    @Override
    public final long interpolateClamped(final float v, final float v2, final float v3, final float n, final CodecSpec codecSpec) {
        // Only the first three values are clamped; n and codecSpec are passed on unchanged.
        return androidx.compose.ui.graphics.a_2.b((v < -2.0f) ? -2.0f : ((v > 2.0f) ? 2.0f : v), (v2 < -2.0f) ? -2.0f : ((v2 > 2.0f) ? 2.0f : v2), (v3 < -2.0f) ? -2.0f : ((v3 > 2.0f) ? 2.0f : v3), n, codecSpec);
    }

    @Override
    public final float getUpperBound(final int n) {
        return 2.0f;
    }

    @Override
    public final float clampValue(final float n, final float n2, float n3) {
        if (n3 < -2.0f) {
            n3 = -2.0f;
        }
        if (n3 > 2.0f) {
            n3 = 2.0f;
        }
        return n3;
    }

    @Override
    public final float getLowerBound(final int n) {
        return -2.0f;
    }

    @Override
    public final long packClamped(final float n, final float n2, final float n3) {
        // Two clamped floats packed with the first in the high 32 bits and the second in the low
        // 32 bits; for example, (3.0, -0.5) stores 2.0 and -0.5, and n3 is ignored.
        return ((long)Float.floatToRawIntBits((n < -2.0f) ? -2.0f : ((n > 2.0f) ? 2.0f : n)) << 32 | ((long)Float.floatToRawIntBits((n2 < -2.0f) ? -2.0f : ((n2 > 2.0f) ? 2.0f : n2)) & 0xFFFFFFFFL)) & 0xFFFFFFFFFFFFFFFFL;
    }
}
