/*
 * Two padding constants, 20 and 40, held as floats.
 */
package app.core;

public abstract class LayoutDefaults2 {
    public static final float SMALL_PADDING = (float) 20.0;
    public static final float LARGE_PADDING = (float) 40.0;
}
