/*
 * Holds every argument of a text-rendering composable so the call can be made again with a new
 * Composer. The two-argument invoke casts the Composer, unboxes the int and calls the typed
 * invoke. The typed invoke sends the stored values to ComposableContent.render when kind is 0 and
 * to ComposableContentAlt.render for any other kind. The two-argument invoke always returns
 * Unit2.INSTANCE.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposableInvoker extends LambdaBase implements Function2 {
    /**
     * Set once in the constructor; only 0 is special, and every other value takes the alternate
     * renderer.
     */
    public final int kind;

    /**
     * Arguments are stored unchanged; the last one, kind, selects the renderer, and changedFlags,
     * changedFlags2 and defaultFlags are the flag words later passed to render.
     */
    public ComposableInvoker(String text, Modifier modifier, long textColor, long backgroundColor, FontWeightValue fontWeight, FontStyleValue fontStyle, FontFamilyValue fontFamily, long letterSpacing, TextDecorationValue textDecoration, TextAlignValue textAlign, long lineHeight,
            int maxLines, boolean softWrap, int minLines, int overflow, Function1 onTextLayout, Modifier2 style, int changedFlags, int changedFlags2, int defaultFlags, int kind) {
        super(2);
        this.kind = kind;
        this.text = text;
        this.modifier = modifier;
        this.textColor = textColor;
        this.backgroundColor = backgroundColor;
        this.fontWeight = fontWeight;
        this.fontStyle = fontStyle;
        this.fontFamily = fontFamily;
        this.letterSpacing = letterSpacing;
        this.textDecoration = textDecoration;
        this.textAlign = textAlign;
        this.lineHeight = lineHeight;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.minLines = minLines;
        this.overflow = overflow;
        this.onTextLayout = onTextLayout;
        this.style = style;
        this.changedFlags = changedFlags;
        this.changedFlags2 = changedFlags2;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changedObj) {
        Composer composer = (Composer) composerObj;
        Unit2 result = Unit2.INSTANCE;
        switch (kind) {
            case 0:
                // The second argument must be a boxed Number; any other type fails the cast with
                // ClassCastException.
                invoke(composer, ((Number) changedObj).intValue());
                return result;
            default:
                invoke(composer, ((Number) changedObj).intValue());
                return result;
        }
    }

    /**
     * The three int words follow the composer in the render call, and the remaining fields are
     * passed in the same order as render's leading parameters.
     */
    public final int changedFlags;
    public final int changedFlags2;
    public final int defaultFlags;
    public final String text;
    public final Modifier modifier;
    public final long textColor;
    public final long backgroundColor;
    public final FontWeightValue fontWeight;
    public final FontStyleValue fontStyle;
    public final FontFamilyValue fontFamily;
    public final long letterSpacing;
    public final TextDecorationValue textDecoration;
    public final TextAlignValue textAlign;
    public final long lineHeight;
    public final int maxLines;
    public final boolean softWrap;
    public final int minLines;
    public final int overflow;
    public final Function1 onTextLayout;
    public final Modifier2 style;

    public final void invoke(Composer composer, int i) {
        int i2 = this.kind;
        int i3 = this.changedFlags2;
        int i4 = this.changedFlags;
        switch (i2) {
            case 0:
                // The first flag word has its lowest bit set before updateChangedFlags, the second
                // passes through updateChangedFlags as stored, and defaultFlags goes unchanged;
                // for changedFlags 6, updateChangedFlags receives 7.
                ComposableContent.render(text, modifier, textColor, backgroundColor, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, maxLines, softWrap, minLines, overflow, onTextLayout, style, composer, ChangedFlags.updateChangedFlags(i4 | 1), ChangedFlags.updateChangedFlags(i3), this.defaultFlags);
                return;
            default:
                ComposableContentAlt.render(text, modifier, textColor, backgroundColor, fontWeight, fontStyle, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight, maxLines, softWrap, minLines, overflow, onTextLayout, style, composer, ChangedFlags.updateChangedFlags(i4 | 1), ChangedFlags.updateChangedFlags(i3), defaultFlags);
                return;
        }
    }
}
