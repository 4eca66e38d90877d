/*
 * Holds a zero default flags constant for layout code.
 */
package app.core;

public abstract class LayoutDefaults {
    public static final int DEFAULT_FLAGS;

    static {
        DEFAULT_FLAGS = 0;
        float size = DimensionDefaults.size;
    }
}
