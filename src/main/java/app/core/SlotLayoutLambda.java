/*
 * Captures twelve values, ten layout arguments plus the changed and default masks, and replays
 * them in the same order on each invocation.
 */
package app.core;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Restart lambda that calls SlotLayout.ScaffoldWithInsets again with the captured arguments when its
 * scope is recomposed.
 */
public final class SlotLayoutLambda extends LambdaBase implements Function2 {
    public final long backgroundColorValue;
    public final Function2 bottomContent;
    public final int changedBits;
    public final int containerColorIndex;
    public final long contentColor;
    public final Function3 contentSlot;
    public final int defaultBits;
    public final Function2 labelContent;
    public final Modifier modifier;
    public final Function2 prefixContent;
    public final Function2 topContent;
    public final WindowInsets windowInsets;

    /**
     * Arguments map to fields by position: the four Function2 values become top, bottom, label and
     * prefix content, the two longs become content and background color, and the last two ints
     * become the changed and default masks.
     */
    public SlotLayoutLambda(Modifier modifier, Function2 function2, Function2 function22, Function2 function23, Function2 function24, int i, long j, long j2, WindowInsets windowInsets, Function3 function3, int i2, int i3) {
        super(2);
        this.modifier = modifier;
        this.topContent = function2;
        this.bottomContent = function22;
        this.labelContent = function23;
        this.prefixContent = function24;
        this.containerColorIndex = i;
        this.contentColor = j;
        this.backgroundColorValue = j2;
        this.windowInsets = windowInsets;
        this.contentSlot = function3;
        this.changedBits = i2;
        this.defaultBits = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is set on the captured changed mask before updateChangedFlags adjusts it, so a
        // mask of 4 becomes 5 first; the default mask passes through unchanged.
        SlotLayout.ScaffoldWithInsets(this.modifier, this.topContent, this.bottomContent, this.labelContent, this.prefixContent, this.containerColorIndex, this.contentColor, this.backgroundColorValue, this.windowInsets, this.contentSlot, composer, ChangedFlags.updateChangedFlags(this.changedBits | 1), this.defaultBits);
        return UnitValue.INSTANCE;
    }
}
