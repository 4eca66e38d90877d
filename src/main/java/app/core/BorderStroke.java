/*
 * An immutable value that pairs a stroke width with a brush. Equality, hashing and the text form
 * are all built from both fields.
 */
package app.core;

import app.core.zw5;

public final class BorderStroke {
    public final float width;
    public final Brush brush;

    public BorderStroke(float width, TextColorProvider brush) {
        this.width = width;
        this.brush = brush;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof BorderStroke)) {
            return false;
        }
        BorderStroke other = (BorderStroke) obj;
        float otherWidth = other.width;
        // Width is compared through PressOffset.areEqual rather than ==, so two strokes are equal
        // when that helper matches the widths and zw5.i accepts the two brushes.
        if (!PressOffset.areEqual(this.width, otherWidth)) {
            return false;
        }
        if (!zw5.i(this.brush, other.brush)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is 31 * hash(width) + hash(brush); for example, a width whose Float.hashCode is
        // 2 gives 62 plus the brush's hash.
        int widthHash = Float.hashCode(this.width) * 31;
        return this.brush.hashCode() + widthHash;
    }

    @Override
    public final String toString() {
        return "BorderStroke(width=" + PressOffset.format(this.width) + ", brush=" + this.brush + ")";
    }
}
