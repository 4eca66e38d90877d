/*
 * A painter that draws a vector image through a VectorRenderer built from a VectorGroup. It
 * reports its intrinsic size from an observable size state and applies the alpha and colour filter
 * set on it. When the visibility flag is on and the layout is right-to-left, it mirrors the
 * drawing horizontally. Each draw records the current intensity value.
 */
package app.core;

import androidx.compose.ui.graphics.drawscope.DrawContext;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class PainterWrapper extends PainterBase
{
    public ColorFilterSpec colorFilter;
    public float alpha;
    public final VectorRenderer painterState;
    public final ParcelableNumber intensityState;
    public int lastIntensity;
    public final MutableState2 visibleState;

    public final MutableState2 sizeState;

    /**
     * Size starts as PackedSize(0L) and the mirroring flag starts false. lastIntensity starts at
     * -1, a value that stays in place until the first onDraw copies the intensity state, which
     * itself starts at 0.
     */
    public PainterWrapper(VectorGroup source)
    {
        this.sizeState = ChangedFlags.mutableStateOf(new PackedSize(0L), NoViewModelStoreOwnerProvider.INSTANCE);
        MutableState2 mutableState2 = ChangedFlags.mutableStateOf(Boolean.FALSE, NoViewModelStoreOwnerProvider.INSTANCE);
        this.visibleState = mutableState2;
        VectorRenderer renderer = new VectorRenderer(source);
        // The renderer's invalidation callback is a DispatchLambda of kind 3 bound to this
        // painter.
        renderer.onInvalidate = new DispatchLambda(3, this);
        this.painterState = renderer;
        this.intensityState = ComposerHelpers.mutableIntStateOf(0);
        this.alpha = 1.0f;
        this.lastIntensity = -1;
    }

    /**
     * Both setters only store the value for the next onDraw and report true.
     */
    @Override // app.core.PainterBase
    public final boolean setAlpha(float alpha) {
        this.alpha = alpha;
        return true;
    }

    @Override // app.core.PainterBase
    public final boolean setColorFilter(ColorFilterSpec colorFilter) {
        this.colorFilter = colorFilter;
        return true;
    }

    @Override // app.core.PainterBase
    public final long getIntrinsicSize() {
        return ((PackedSize) this.sizeState.getValue()).value;
    }

    @Override // app.core.PainterBase
    public final void onDraw(DrawScope scope) {
        // A filter set through setColorFilter takes precedence; the renderer's intrinsic colour
        // filter is used only while none is set.
        ColorFilterSpec colorFilter = this.colorFilter;
        if (colorFilter == null) {
            colorFilter = (ColorFilterSpec) this.painterState.intrinsicColorFilter.getValue();
        }
        // Mirroring requires both the visibility flag and RTL direction; in every other case the
        // else branch draws without a transform.
        if (((Boolean) this.visibleState.getValue()).booleanValue() && scope.getLayoutDirection() == LayoutDirection.Rtl) {
            long centerF1C5BW0 = scope.getCenter_F1C5BW0();
            DrawContext drawContext = scope.getDrawContext();
            long size = drawContext.getSize_NH_jbRc();
            drawContext.getCanvas().save();
            try {
                // Scaling x by -1 around the draw area's centre flips the image horizontally while
                // keeping it in place. The finally block restores the draw context even if drawing
                // throws, so the flip never leaks into later drawing.
                drawContext.getTransform().scale_0AR0LA0(-1.0f, 1.0f, centerF1C5BW0);
                this.painterState.draw(scope, this.alpha, colorFilter);
            } finally {
                ComposeNodeInitializer.restoreDrawContext(drawContext, size);
            }
        } else {
            this.painterState.draw(scope, this.alpha, colorFilter);
        }
        // Read after drawing, so lastIntensity holds the intensity value seen by the most recent
        // draw.
        this.lastIntensity = this.intensityState.getIntValue();
    }
}
