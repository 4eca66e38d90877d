/*
 * Captures every argument of one SlotLayouts.slotLayout call, so the same layout can be run again
 * later with only a Composer supplied.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;

public final class ComposableContentLambda extends LambdaBase implements Function2 {
    public final Modifier $modifier;
    public final Function2 $topContent;
    public final Function2 $middleTopContent;
    public final Function2 $middleBottomContent;
    public final SlotColors $colors;
    public final SlotStyle $style;
    public final float $spacing;
    public final Function2 $bottomContent;
    /**
     * Change flags from the original call; invoke sets their lowest bit before passing them
     * through ChangedFlags.updateChangedFlags, e.g. a stored 6 is sent in as 7, while a stored 7
     * stays 7.
     */
    public final int $$changed;

    public ComposableContentLambda(Modifier modifier, Function2 topContent, Function2 middleTopContent, Function2 middleBottomContent,
            SlotColors colors, SlotStyle style, float spacing, Function2 bottomContent, int changed) {
        super(2);
        this.$modifier = modifier;
        this.$topContent = topContent;
        this.$middleTopContent = middleTopContent;
        this.$middleBottomContent = middleBottomContent;
        this.$colors = colors;
        this.$style = style;
        this.$spacing = spacing;
        this.$bottomContent = bottomContent;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer)object;
        ((Number)object2).intValue();
        // Arguments go out in the order they were captured, so the field order must keep matching
        // slotLayout's parameter list.
        SlotLayouts.slotLayout(this.$modifier, this.$topContent, this.$middleTopContent, this.$middleBottomContent, this.$colors, this.$style, this.$spacing, this.$bottomContent, composer, ChangedFlags.updateChangedFlags(this.$$changed | 1));

        return Unit2.INSTANCE;
    }
}
