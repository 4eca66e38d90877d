/*
 * Restart function that calls SurfaceContent again with the arguments captured at construction and
 * the composer it receives. It reads the incoming changed value without using it, then returns the
 * unit value.
 */
package app.core;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SurfaceContentLambda2 extends LambdaBase implements Function2 {
    public final boolean enabled;
    public final Function0 onClick;
    public final Modifier modifier;
    public final long interactionSourceOffset;
    public final DragAnchorState scrollState;
    public final OptionFlags flags;
    public final Shape shape;
    public final long backgroundColor;
    public final float shadowElevation;
    public final float pressedElevation;
    public final SurfaceBorder border;
    public final Function3 content;
    public final int defaultFlags;
    public final int changed1;
    public final int changed;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // Ors the low bit into changed before updateChangedFlags; Compose's changed-flag
        // convention uses that bit to force the call to run again. changed1 goes through without
        // the extra bit, and defaultFlags is forwarded unchanged.
        SurfaceContentKt.SurfaceContent(this.enabled, this.onClick, this.modifier, this.interactionSourceOffset, this.scrollState, this.flags, this.shape, this.backgroundColor, this.shadowElevation, this.pressedElevation, this.border, this.content, composer, StateFactory.updateChangedFlags(this.changed | 1), StateFactory.updateChangedFlags(this.changed1), this.defaultFlags);
        return UnitValue.UNIT;
    }

    /**
     * Arguments are stored one-to-one and must stay in SurfaceContent's parameter order. The two
     * longs (j, color) and the two floats (f, f2) are positional, so swapping either pair would
     * still compile but send values to the wrong parameters.
     */
    public SurfaceContentLambda2(boolean z, Function0 function0, Modifier modifier, long j, DragAnchorState anchoredDraggableState, OptionFlags flags, Shape shape, long color, float f, float f2, SurfaceBorder border, Function3 function3, int i, int i2, int i3) {
        super(2);
        this.enabled = z;
        this.onClick = function0;
        this.modifier = modifier;
        this.interactionSourceOffset = j;
        this.scrollState = anchoredDraggableState;
        this.flags = flags;
        this.shape = shape;
        this.backgroundColor = color;
        this.shadowElevation = f;
        this.pressedElevation = f2;
        this.border = border;
        this.content = function3;
        this.changed = i;
        this.changed1 = i2;
        this.defaultFlags = i3;
    }
}
