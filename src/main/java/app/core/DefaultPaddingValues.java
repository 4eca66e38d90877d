/*
 * Holds a DEFAULT_PADDING constant of zero; loading the class also reads SearchField.minHeight to
 * build a PaddingBox.
 */
package app.core;

public abstract class DefaultPaddingValues {
    public static final int DEFAULT_PADDING;

    static {
        DEFAULT_PADDING = 0;
        final float minHeight = SearchField.minHeight;
        final float zero = 0;
        new PaddingBox(minHeight, zero, minHeight, zero);
    }
}
