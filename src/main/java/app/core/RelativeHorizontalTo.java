/*
 * Path command that moves horizontally by dx from the current point, with equality and hashing
 * based on dx.
 */
package app.core;

/**
 * Path node for a horizontal line relative to the current position.
 */

public final class RelativeHorizontalTo extends PathNode {

    public final float dx;

    public RelativeHorizontalTo(float dx) {
        super(false, false, 3);
        this.dx = dx;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelativeHorizontalTo)) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and separates 0.0f from -0.0f, which agrees
        // with Float.hashCode below.
        return Float.compare(dx, ((RelativeHorizontalTo) obj).dx) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(dx);
    }

    public final String toString() {
        // Builds the text from the prefix, the dx value and a closing parenthesis.
        return MessageFormatter.appendWithSuffix(new StringBuilder("RelativeHorizontalTo(dx="), dx, ')');
    }
}
