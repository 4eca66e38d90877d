/*
 * A text span that applies one stored typeface to the paint whenever the span is drawn or
 * measured.
 */
package app.core;

import android.graphics.Typeface;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public final class TypefaceMetricSpan extends MetricAffectingSpan {
    public final Typeface typeface;

    public TypefaceMetricSpan(Typeface typeface) {
        this.typeface = typeface;
    }

    @Override
    public void updateDrawState(TextPaint textPaint) {
        textPaint.setTypeface(typeface);
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        // Measurement sets the same typeface as drawing, so measured widths agree with what is
        // drawn.
        textPaint.setTypeface(typeface);
    }
}
