/*
 * Span that fills the text's background color behind its area and then draws two chars from the
 * repository's char array in the repository's typeface. draw first works out an effective paint by
 * applying other character styles over the range to a reused copy. It then paints the background
 * and the glyph and restores every paint property it changes.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class TextBackgroundSpan extends MetadataSpan {
    public TextPaint workPaint;

    public TextBackgroundSpan(SpanInfo spanInfo) {
        super(spanInfo);
    }

    @Override
    public final void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        Paint drawPaint = paint;
        boolean spanned = text instanceof Spanned;
        TextPaint textPaint = null;
        resolvePaint: {
            if (spanned) {
                CharacterStyle[] spans = ((Spanned) text).getSpans(start, end, CharacterStyle.class);
                // Other character styles over this range are applied to a copy of the paint
                if (spans.length != 0 && (spans.length != 1 || spans[0] != this)) {
                    // The copy is kept in workPaint and reset from paint on each call, so styles
                    // from an earlier draw never leak into a later one.
                    textPaint = this.workPaint;
                    if (textPaint == null) {
                        textPaint = new TextPaint();
                        this.workPaint = textPaint;
                    }
                    textPaint.set(paint);
                    for (int i = 0; i < spans.length; i++) {
                        spans[i].updateDrawState(textPaint);
                    }
                    break resolvePaint;
                }
            }
            // With no other spans, or only this one, a TextPaint argument is used as is, and a
            // plain Paint gives no background.
            if (paint instanceof TextPaint) {
                textPaint = (TextPaint) paint;
            }
        }
        if (textPaint != null && textPaint.bgColor != 0) {
            float right = x + this.width;
            int color = textPaint.getColor();
            Paint.Style style = textPaint.getStyle();
            textPaint.setColor(textPaint.bgColor);
            textPaint.setStyle(Paint.Style.FILL);
            canvas.drawRect(x, ((float)top), right, ((float)bottom), textPaint);
            // Restoring style and color keeps the glyph from being drawn in the background color.
            textPaint.setStyle(style);
            textPaint.setColor(color);
        }
        GlyphCompat.get();
        float baseline = y;
        if (textPaint != null) {
            drawPaint = textPaint;
        }
        SpanInfo spanInfo = this.metadata;
        GlyphRepository repository = spanInfo.repository;
        Typeface typeface = (Typeface) repository.typeface;
        Typeface previous = drawPaint.getTypeface();
        drawPaint.setTypeface(typeface);
        // Each glyph takes two chars, so index 3 draws chars 6 and 7.
        int charIndex = spanInfo.index * 2;
        canvas.drawText(((char[]) repository.charArray), charIndex, 2, x, baseline, drawPaint);
        drawPaint.setTypeface(previous);
    }
}
