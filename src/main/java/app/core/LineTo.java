/*
 * Immutable path node for a line to the point (x, y), with value equality, hashing and a readable
 * string form.
 */
package app.core;

public final class LineTo extends PathNode {
    public final float x;
    public final float y;

    public LineTo(float f, float f2) {
        super(false, false, 3);
        this.x = f;
        this.y = f2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LineTo)) {
            return false;
        }
        LineTo lineTo = (LineTo) obj;
        // Float.compare treats NaN as equal to NaN and 0.0f as different from -0.0f, unlike ==,
        // which keeps equals consistent with Float.hashCode.
        return Float.compare(this.x, lineTo.x) == 0 && Float.compare(this.y, lineTo.y) == 0;
    }

    public final int hashCode() {
        return Float.hashCode(this.y) + (Float.hashCode(this.x) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("LineTo(x=");
        sb.append(this.x);
        sb.append(", y=");
        // Gives a form such as LineTo(x=1.0, y=2.0).
        return ComposeNodeInitializer.appendAndClose(sb, this.y, ')');
    }
}
