/*
 * Adapts a two-argument factory to Compose's SizeTransform. Each spec request boxes the packed
 * initial and target sizes into BoxedSize objects and passes both to the factory, while getClip
 * reports a flag fixed at construction.
 */
package app.core;

import androidx.compose.animation.SizeTransform;
import androidx.compose.animation.core.FiniteAnimationSpec;

import kotlin.jvm.functions.Function2;

public final class ClipSizeTransform implements SizeTransform {
    public final boolean clip;
    public final Function2 specFactory;

    @Override
    public final FiniteAnimationSpec createAnimationSpec_TemP2vQ(long initialSize, long targetSize) {
        BoxedSize initial = new BoxedSize(initialSize);
        BoxedSize target = new BoxedSize(targetSize);
        return (FiniteAnimationSpec)this.specFactory.invoke(initial, target);
    }

    @Override
    public final boolean getClip() {
        return this.clip;
    }

    public ClipSizeTransform(boolean initiallyCompact, Function2 expectedSize) {
        this.clip = initiallyCompact;
        this.specFactory = expectedSize;
    }
}
