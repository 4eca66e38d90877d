/*
 * Mutable holder for density, layout direction, canvas and a size packed into a long. Equality,
 * hashing and the string form are value-based over all four fields, and the size is compared and
 * printed through SizeUtils.
 */
package app.core;

import androidx.compose.ui.graphics.Canvas;
import androidx.compose.ui.unit.Density;

public final class DrawParams {
    public Density density;
    public LayoutDirection layoutDirection;
    public Canvas canvas;
    public long size;

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DrawParams)) {
            return false;
        }
        DrawParams params = (DrawParams) o;
        return Intrinsics.areEqual(this.density, params.density) && this.layoutDirection == params.layoutDirection && Intrinsics.areEqual(this.canvas, params.canvas) && SizeUtils.equalsSize(this.size, params.size);
    }

    @Override
    public final int hashCode() {
        // Builds ((density*31 + layoutDirection)*31 + canvas)*31 + size hash. It dereferences
        // density, layoutDirection and canvas, so all three must be set before hashing, unlike
        // equals.
        return Long.hashCode(this.size) + ((this.canvas.hashCode() + ((this.layoutDirection.hashCode() + (this.density.hashCode() * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "DrawParams(density=" + this.density + ", layoutDirection=" + this.layoutDirection + ", canvas=" + this.canvas + ", size=" + SizeUtils.sizeToString(this.size) + ')';
    }
}
