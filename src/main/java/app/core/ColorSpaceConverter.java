/*
 * Converts colors between this three-component space and other spaces using two fixed 3×3 matrices
 * and per-component power steps. convertToColor runs forward: it applies forwardTransform, then
 * DigitParser.cubeRoot, then reverseTransform, and passes the three results with alpha and the
 * target spec to a_2.b. convertToPacked and convertToScalar run backward on clamped input: they
 * apply reverseTransformInverse, cube each value, then apply forwardTransformInverse. The three
 * backward outputs are split between the two methods, so a caller needs both calls.
 */
package app.core;

/* Lab-like perceptual color space: the first component lies in [0, 1], the other two in [-0.5, 0.5]. */
public final class ColorSpaceConverter extends CodecSpec {
    /**
     * The code reads each matrix in column-major order: output i sums m[i]*x + m[i+3]*y +
     * m[i+6]*z.
     */
    public static final float[] forwardTransform;
    public static final float[] reverseTransform;
    /**
     * These two are the results of ChangedFlags.invertMatrix on the matrices above, filled in the
     * static block.
     */
    public static final float[] forwardTransformInverse;
    public static final float[] reverseTransformInverse;

    @Override
    public final float componentMax(int component) {
        // Component 0 is bounded by 1; every other index, including ones past 2, gets 0.5,
        // matching the clamps below.
        return component == 0 ? 1.0f : 0.5f;
    }

    @Override
    public final float componentMin(int component) {
        return component == 0 ? 0.0f : -0.5f;
    }

    public ColorSpaceConverter(String str, long j, int i) {
        super(str, j, i);
    }

    @Override
    public final long convertToPacked(float r, float g, float b) {
        float f;
        // The clamps use the reported component ranges, so r = 1.3 becomes 1.0 and g = -0.7
        // becomes -0.5 before any matrix step.
        if (r < 0.0f) {
            r = 0.0f;
        }
        if (r > 1.0f) {
            r = 1.0f;
        }
        if (g < -0.5f) {
            g = -0.5f;
        }
        if (g > 0.5f) {
            g = 0.5f;
        }
        if (b < -0.5f) {
            f = -0.5f;
        } else {
            f = b;
        }
        if (f > 0.5f) {
            f = 0.5f;
        }
        float f3 = (reverseTransformInverse[0] * r) + (reverseTransformInverse[3] * g) + (reverseTransformInverse[6] * f);
        float f4 = (reverseTransformInverse[1] * r) + (reverseTransformInverse[4] * g) + (reverseTransformInverse[7] * f);
        float f5 = (reverseTransformInverse[2] * r) + (reverseTransformInverse[5] * g) + (reverseTransformInverse[8] * f);
        // Cubing here mirrors the cubeRoot calls in convertToColor.
        float f6 = f3 * f3 * f3;
        float f7 = f4 * f4 * f4;
        float f8 = f5 * f5 * f5;
        // Only rows 0 and 1 of forwardTransformInverse are evaluated here; row 2 is what
        // convertToScalar returns.
        float f9 = (forwardTransformInverse[0] * f6) + (forwardTransformInverse[3] * f7) + (forwardTransformInverse[6] * f8);
        float f10 = (forwardTransformInverse[1] * f6) + (forwardTransformInverse[4] * f7) + (forwardTransformInverse[7] * f8);
        // The first value's raw bits take the high 32 bits and the second's the low 32; the mask
        // stops a negative int, such as the 0xBF800000 bits of -1.0f, from sign-extending over the
        // high half.
        return (((long) Float.floatToRawIntBits(f9)) << 32) | (((long) Float.floatToRawIntBits(f10)) & 4294967295L);
    }

    @Override
    public final float convertToScalar(float r, float g, float b) {
        if (r < 0.0f) {
            r = 0.0f;
        }
        if (r > 1.0f) {
            r = 1.0f;
        }
        if (g < -0.5f) {
            g = -0.5f;
        }
        if (g > 0.5f) {
            g = 0.5f;
        }
        if (b < -0.5f) {
            b = -0.5f;
        }
        if (b > 0.5f) {
            b = 0.5f;
        }
        // This uses the same clamp, matrix and cubing as convertToPacked, but evaluates only
        // output row 2 (indices 2, 5, 8).
        float f2 = (reverseTransformInverse[0] * r) + (reverseTransformInverse[3] * g) + (reverseTransformInverse[6] * b);
        float f3 = (reverseTransformInverse[1] * r) + (reverseTransformInverse[4] * g) + (reverseTransformInverse[7] * b);
        float f4 = (reverseTransformInverse[2] * r) + (reverseTransformInverse[5] * g) + (reverseTransformInverse[8] * b);
        float f5 = f2 * f2 * f2;
        float f6 = f3 * f3 * f3;
        float f7 = f4 * f4 * f4;
        return (forwardTransformInverse[2] * f5) + (forwardTransformInverse[5] * f6) + (forwardTransformInverse[8] * f7);
    }

    @Override
    public final long convertToColor(float r, float g, float b, float a, CodecSpec codecSpec) {
        float f = (forwardTransform[0] * r) + (forwardTransform[3] * g) + (forwardTransform[6] * b);
        float f2 = (forwardTransform[1] * r) + (forwardTransform[4] * g) + (forwardTransform[7] * b);
        float f3 = (forwardTransform[2] * r) + (forwardTransform[5] * g) + (forwardTransform[8] * b);
        float f4 = DigitParser.cubeRoot(f);
        float f5 = DigitParser.cubeRoot(f2);
        float cubeRoot = DigitParser.cubeRoot(f3);
        return androidx.compose.ui.graphics.a_2.b((reverseTransform[0] * f4) + (reverseTransform[3] * f5) + (reverseTransform[6] * cubeRoot), (reverseTransform[1] * f4) + (reverseTransform[4] * f5) + (reverseTransform[7] * cubeRoot), (f4 * reverseTransform[2]) + (f5 * reverseTransform[5]) + (cubeRoot * reverseTransform[8]), a, codecSpec);
    }

    static {
        // Static finals are assigned in textual order, so both invertMatrix calls come after
        // forwardTransform and reverseTransform exist.
        float[] fArr = {0.818933f, 0.032984544f, 0.0482003f, 0.36186674f, 0.9293119f, 0.26436627f, -0.12885971f, 0.03614564f, 0.6338517f};
        Primaries primaries = Primaries.defaultPrimaries;
        forwardTransform = ChangedFlags.multiplyMatrices(fArr, ChangedFlags.primariesToXyz(primaries.primaryMatrix, new float[]{0.964212f, 1.0f, 0.8251883f}, new float[]{0.95042855f, 1.0f, 1.0889004f}));
        reverseTransform = new float[]{0.21045426f, 1.9779985f, 0.025904037f, 0.7936178f, -2.4285922f, 0.78277177f, -0.004072047f, 0.4505937f, -0.80867577f};
        forwardTransformInverse = ChangedFlags.invertMatrix(forwardTransform);
        reverseTransformInverse = ChangedFlags.invertMatrix(reverseTransform);
    }
}
