/*
 * Holds one scroll-decay constant derived from two logarithms.
 */
package app.core;

public abstract class ScrollDecayConstants {
    /**
     * The exponent x solving 0.9^x = 0.78, which is ln 0.78 / ln 0.9 ≈ (-0.2485) / (-0.1054) ≈
     * 2.358.
     */
    public static final float SCROLL_DECAY = (float) (Math.log(0.78d) / Math.log(0.9d));
}
