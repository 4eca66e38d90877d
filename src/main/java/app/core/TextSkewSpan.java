/*
 * Adds a fixed horizontal skew to text, on top of whatever skew the paint already carries. The
 * same adjustment is applied for drawing and for measuring, so measured widths match what is
 * drawn. Nested spans add up: a paint at 0 gets -0.25 from a span with skewX of -0.25, and another
 * such span makes it -0.5.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TextSkewSpan extends MetricAffectingSpan {
    public final float skewX;

    public TextSkewSpan(final float skewX) {
        this.skewX = skewX;
    }

    @Override
    public final void updateDrawState(final TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + skewX);
    }

    @Override
    public final void updateMeasureState(final TextPaint textPaint) {
        textPaint.setTextSkewX(textPaint.getTextSkewX() + skewX);
    }
}
