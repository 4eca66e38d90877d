/*
 * Text span that sets underline and strike-through on the paint each time text is drawn, using two
 * flags fixed at construction.
 */
package app.core;

import android.text.TextPaint;
import android.text.style.CharacterStyle;

public final class UnderlineStrikeStyle extends CharacterStyle {

    public final boolean underline;
    public final boolean strikeThrough;

    public UnderlineStrikeStyle(boolean underline, boolean strikeThrough) {
        this.underline = underline;
        this.strikeThrough = strikeThrough;
    }

    @Override
    public final void updateDrawState(TextPaint tp) {
        // Both flags are always written, so a false value turns off underline or strike-through
        // that an earlier style had set.
        tp.setUnderlineText(underline);
        tp.setStrikeThruText(strikeThrough);
    }
}
