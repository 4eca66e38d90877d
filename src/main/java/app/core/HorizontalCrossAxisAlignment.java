/*
 * Adapts a Compose Alignment.Horizontal to the CrossAxisAlignment contract. Equality, hashing and
 * the text form are based only on the wrapped alignment.
 */
package app.core;

import androidx.compose.ui.Alignment;

import app.core.h45;
import app.core.zw5;

public final class HorizontalCrossAxisAlignment extends CrossAxisAlignment {
    public final Alignment.Horizontal horizontal;

    public HorizontalCrossAxisAlignment(Alignment.Horizontal horizontal) {
        this.horizontal = horizontal;
    }

    @Override
    public final int align(int size, LayoutDirection layoutDirection, h45 placeable, int extra) {
        return this.horizontal.align(0, size, layoutDirection);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HorizontalCrossAxisAlignment)) {
            return false;
        }
        HorizontalCrossAxisAlignment other = (HorizontalCrossAxisAlignment) obj;
        if (!zw5.i(this.horizontal, other.horizontal)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.horizontal.hashCode();
    }

    @Override
    public final String toString() {
        return "HorizontalCrossAxisAlignment(horizontal=" + this.horizontal + ")";
    }
}
