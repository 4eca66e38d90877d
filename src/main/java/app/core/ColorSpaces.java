/*
 * Defines color spaces as packed long codes and maps a code back to a short display name; two
 * codes are compared by plain equality of the whole value.
 */
package app.core;

public abstract class ColorSpaces {

    public static final int NONE = 0;

    public static final long RGB;
    public static final long XYZ;
    public static final long LAB;
    public static final long CMYK;

    /**
     * Two codes match only if both the component count and the model id agree.
     */
    public static final boolean sameSpace(long first, long second) {
        boolean same;
        if (first == second) {
            same = true;
        } else {
            same = false;
        }

        return same;
    }

    /**
     * Anything other than the four codes, NONE (0) included, yields Unknown.
     */
    public static String spaceName(long space) {
        String name;
        if (sameSpace(space, RGB)) {
            name = "Rgb";
        } else if (sameSpace(space, XYZ)) {
            name = "Xyz";
        } else if (sameSpace(space, LAB)) {
            name = "Lab";
        } else if (sameSpace(space, CMYK)) {
            name = "Cmyk";
        } else {
            name = "Unknown";
        }

        return name;
    }

    // Upper 32 bits hold the component count, lower 32 bits the model id.
    static {
        long ids = 3;
        // For example, RGB is 3 << 32 = 12884901888, and CMYK is (4 << 32) | 3 = 17179869187.
        RGB = (ids << 32) | 0L;
        ids = 3;
        XYZ = ((long) ids << 32) | 1L;
        ids = 3;
        LAB = ((long) ids << 32) | 2L;
        ids = 4;
        CMYK = ((long) ids << 32) | 3L;
    }

}
