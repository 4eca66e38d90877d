/*
 * Converts colors from one RGB color space to another with a single 3x3 matrix built once in the
 * constructor. The matrix chains the source's to-XYZ matrix with the destination's from-XYZ
 * matrix, adapting through the D50 white when the white points differ. transform then linearizes
 * each component, applies the matrix, re-encodes in the destination space and passes alpha through
 * unchanged.
 */
package app.core;

import java.util.Arrays;

public final class ColorTransform extends CodecPairEntry {
    public final RgbColorSpace destination;
    public final float[] matrix;
    public final RgbColorSpace source;

    public ColorTransform(RgbColorSpace sourceSpace, RgbColorSpace destinationSpace, int intent) {
        super(destinationSpace, sourceSpace, destinationSpace, null);
        this.source = sourceSpace;
        this.destination = destinationSpace;
        ReferenceWhite destinationWhite = destinationSpace.whitePoint;
        ReferenceWhite sourceWhite = sourceSpace.whitePoint;
        float[] sourceToXyz = sourceSpace.toXyz;
        // With equal white points no adaptation is needed, and the matrix is simply destination
        // fromXyz times source toXyz.
        if (ChangedFlags.whitePointsEqual(sourceWhite, destinationWhite)) {
            this.matrix = ChangedFlags.multiply3x3(destinationSpace.fromXyz, sourceToXyz);
            return;
        }
        float[] sourceWhiteXyz = sourceWhite.toXyz();
        float[] destinationWhiteXyz = destinationSpace.whitePoint.toXyz();
        ReferenceWhite d50 = StandardIlluminants.D50;
        // A source white other than D50 is adapted to D50 first, so both sides meet in
        // D50-relative XYZ. A fresh copy of the D50 values is passed rather than the shared array.
        if (!ChangedFlags.whitePointsEqual(sourceWhite, d50)) {
            float[] d50Xyz = StandardIlluminants.D50_XYZ;
            float[] d50XyzCopy = Arrays.copyOf(d50Xyz, 3);
            Intrinsics.checkNotNullExpressionValue(d50XyzCopy, "copyOf(this, size)");
            sourceToXyz = ChangedFlags.multiply3x3(ChangedFlags.chromaticAdaptation(AdaptationMatrix.STANDARD.values, sourceWhiteXyz, d50XyzCopy), sourceToXyz);
        }
        float[] xyzToDestination = destinationSpace.fromXyz;
        // For a destination white other than D50, its adapted to-XYZ matrix is built and then
        // inverted to get a D50 XYZ to destination matrix.
        if (!ChangedFlags.whitePointsEqual(destinationSpace.whitePoint, d50)) {
            float[] d50XyzCopy = Arrays.copyOf(StandardIlluminants.D50_XYZ, 3);
            Intrinsics.checkNotNullExpressionValue(d50XyzCopy, "copyOf(this, size)");
            xyzToDestination = ChangedFlags.inverse3x3(ChangedFlags.multiply3x3(ChangedFlags.chromaticAdaptation(AdaptationMatrix.STANDARD.values, destinationWhiteXyz, d50XyzCopy), destinationSpace.toXyz));
        }
        // Only when intent is 3 is the source matrix first scaled row by row by the
        // source-to-destination white ratios. For example, source white X 0.95 over destination X
        // 0.96 scales the X row by about 0.99.
        this.matrix = ChangedFlags.multiply3x3(xyzToDestination, intent == 3 ? ChangedFlags.multiplyDiagonal3x3(new float[]{sourceWhiteXyz[0] / destinationWhiteXyz[0], sourceWhiteXyz[1] / destinationWhiteXyz[1], sourceWhiteXyz[2] / destinationWhiteXyz[2]}, sourceToXyz) : sourceToXyz);
    }

    @Override // app.core.CodecPairEntry
    public final long transform(long color) {
        float red = ColorComponents.red(color);
        float green = ColorComponents.green(color);
        float blue = ColorComponents.blue(color);
        float alpha = ColorComponents.alpha(color);
        float fInvoke = (float) this.source.toLinear.invoke(red);
        float fInvoke2 = (float) this.source.toLinear.invoke(green);
        float fInvoke3 = (float) this.source.toLinear.invoke(blue);
        float[] fArr = this.matrix;
        // The matrix is read column-major: elements 0, 3 and 6 weight red, green and blue for the
        // first output channel.
        float outRed = (fArr[0] * fInvoke) + (fArr[3] * fInvoke2) + (fArr[6] * fInvoke3);
        float outGreen = (fArr[1] * fInvoke) + (fArr[4] * fInvoke2) + (fArr[7] * fInvoke3);
        float outBlue = (fArr[2] * fInvoke) + (fArr[5] * fInvoke2) + (fArr[8] * fInvoke3);
        return androidx.compose.ui.graphics.ColorKt.Color((float) this.destination.fromLinear.invoke(outRed), (float) this.destination.fromLinear.invoke(outGreen), (float) this.destination.fromLinear.invoke(outBlue), alpha, this.destination);
    }
}
