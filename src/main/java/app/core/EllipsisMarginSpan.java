/*
 * A leading-margin span that reserves no margin width. Its only effect is to shift the canvas
 * horizontally while the margin of an ellipsized last line is drawn.
 */
package app.core;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.style.LeadingMarginSpan;

public final class EllipsisMarginSpan implements LeadingMarginSpan {
   public final int getLeadingMargin(boolean first) {
      return 0;
   }

   // Offsets the canvas when the last line is ellipsized.
   public final void drawLeadingMargin(Canvas canvas, Paint paint, int x, int dir, int top, int baseline, int bottom, CharSequence text, int start, int end, boolean first, Layout layout) {
      // A null layout or paint, any line before the last, or a last line without an ellipsis
      // leaves the canvas untouched.
      if (layout != null && paint != null) {
         int line = layout.getLineForOffset(start);
         if (line == layout.getLineCount() - 1) {
            TextSetting setting = TextDefaults.DEFAULT;
            if (layout.getEllipsisCount(line) > 0) {
               float ellipsisStart = AuthLogHelper.ellipsisStart(layout, line, paint);
               float ellipsisWidth = AuthLogHelper.ellipsisWidth(layout, line, paint);
               // The shift is the ellipsis start plus its width, both from AuthLogHelper, and it
               // is skipped when the sum is zero.
               if (ellipsisStart + ellipsisWidth != 0.0F) {
                  Checks.checkNotNull(canvas);
                  canvas.translate(ellipsisStart + ellipsisWidth, 0.0F);
               }
            }
         }
      }

   }
}
