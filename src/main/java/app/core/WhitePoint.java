/*
 * Chromaticity coordinates of a white point, with conversion to XYZ scaled so that Y is 1, and
 * value equality on both floats.
 */
package app.core;

public final class WhitePoint {

    public final float x;
    public final float y;

    public WhitePoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public final float[] toXyz() {
        float px = x;
        // X is x / y and Z is (1 - x - y) / y; for x 0.3127 and y 0.3290 this gives about 0.9505,
        // 1 and 1.0891. A y of 0 gives infinite or NaN components.
        return new float[]{px / y, 1.0F, (1.0F - px - y) / y};
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof WhitePoint)) {
            return false;
        }
        else if (Float.compare(x, ((WhitePoint) other).x) != 0) {
            return false;
        }
        else if (Float.compare(y, ((WhitePoint) other).y) != 0) {
            return false;
        }

        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the hashes as 31 times that of x plus that of y, which is consistent with the
        // Float.compare checks in equals.
        return Float.hashCode(y) + Float.hashCode(x) * 31;
    }

    @Override
    public final String toString() {
        return "WhitePoint(x=" + x + ", y=" + y + ')';
    }
}
