/*
 * Font scale converter that maps between dp and sp with a single constant factor; equality and
 * hashing depend only on that factor.
 */
package app.core;

import androidx.compose.ui.unit.fontscaling.FontScaleConverter;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float convertDpToSp(float dp) {
        // Divides by the scale, so with fontScale 2, 16 dp becomes 8 sp; a zero scale yields
        // infinity or NaN.
        return dp / this.fontScale;
    }

    @Override
    public float convertSpToDp(float sp) {
        // Inverse of convertDpToSp: with fontScale 2, 8 sp becomes 16 dp.
        return sp * this.fontScale;
    }

    @Override
    public boolean equals(Object obj) {
        // Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which agrees
        // with Float.hashCode below.
        return (obj instanceof LinearFontScaleConverter) && Float.compare(this.fontScale, ((LinearFontScaleConverter) obj).fontScale) == 0;
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("LinearFontScaleConverter(fontScale=");
        return sb.append(this.fontScale).append(')').toString();
    }
}
