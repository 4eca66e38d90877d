/*
 * Factories for rounded shapes with four corners. A shape can use one int corner size for all
 * corners, one float size for all, or four float sizes given clockwise from top left.
 */
package app.core;

public abstract class RoundedShapes {

    /**
     * The default shape uses 50 for every corner, and all four corners share one size object.
     */
    public static final RoundedShape defaultShape = uniformCorners(50);

    public static final RoundedShape uniformCorners(int corners) {
        CornerSizePx corner = new CornerSizePx(corners);
        return new RoundedShape(corner, corner, corner, corner);
    }

    public static final RoundedShape uniformCornersDp(float corners) {
        CornerSizeDp corner = new CornerSizeDp(corners);
        return new RoundedShape(corner, corner, corner, corner);
    }

    public static final RoundedShape cornersOf(float tl, float tr, float br, float bl) {
        return new RoundedShape(
            new CornerSizeDp(tl),
            new CornerSizeDp(tr),
            new CornerSizeDp(br),
            new CornerSizeDp(bl)
        );
    }
}
