package app.core;

/**
 * Immutable rounded rectangle made of four edge coordinates and four corner radii; equality,
 * hashing and a compact text form all use every field.
 */
public final class RoundRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;
    /**
     * Each corner radius is a PackedFloatPair holding an x and a y radius in one long.
     */
    public final long topLeftRadius;
    public final long topRightRadius;
    public final long bottomRightRadius;
    public final long bottomLeftRadius;

    static {
        long zero = PackedFloatPair.ZERO;
        ShapeUtils.packFloats(PackedFloatPair.getX(zero), PackedFloatPair.getY(zero));
    }

    public RoundRect(float left, float top, float right, float bottom, long topLeftRadius, long topRightRadius, long bottomRightRadius, long bottomLeftRadius) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.topLeftRadius = topLeftRadius;
        this.topRightRadius = topRightRadius;
        this.bottomRightRadius = bottomRightRadius;
        this.bottomLeftRadius = bottomLeftRadius;
    }

    /**
     * Not clamped: if bottom lies above top the height comes out negative.
     */
    public final float getHeight() {
        return this.bottom - this.top;
    }

    public final float getWidth() {
        return this.right - this.left;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RoundRect)) {
            return false;
        }
        RoundRect roundRect = (RoundRect) obj;
        // Edges are compared with Float.compare, so NaN matches NaN and 0.0 differs from -0.0;
        // radii are compared through PackedFloatPair.areEqual.
        if (Float.compare(this.left, roundRect.left) != 0 || Float.compare(this.top, roundRect.top) != 0 || Float.compare(this.right, roundRect.right) != 0 || Float.compare(this.bottom, roundRect.bottom) != 0 || !PackedFloatPair.areEqual(this.topLeftRadius, roundRect.topLeftRadius) || !PackedFloatPair.areEqual(this.topRightRadius, roundRect.topRightRadius) || !PackedFloatPair.areEqual(this.bottomRightRadius, roundRect.bottomRightRadius) || !PackedFloatPair.areEqual(this.bottomLeftRadius, roundRect.bottomLeftRadius)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier chain: each step folds one more field into the running hash in a
        // fixed order.
        int hash = Float.hashCode(this.left) * 31;
        int withTop = FloatHash.combine(this.top, hash, 31);
        int withRight = FloatHash.combine(this.right, withTop, 31);
        int withBottom = FloatHash.combine(this.bottom, withRight, 31);
        int stableFlags = PackedFloatPair.STABLE_FLAGS;
        int withTopLeft = LongHash.combine(this.topLeftRadius, withBottom, 31);
        int withTopRight = LongHash.combine(this.topRightRadius, withTopLeft, 31);
        int withBottomRight = LongHash.combine(this.bottomRightRadius, withTopRight, 31);
        // The last radius is added without a further multiply, ending the chain.
        return Long.hashCode(this.bottomLeftRadius) + withBottomRight;
    }

    @Override
    public String toString() {
        String rect = FloatFormatter.format(this.left) + ", " + FloatFormatter.format(this.top) + ", " + FloatFormatter.format(this.right) + ", " + FloatFormatter.format(this.bottom);
        long topLeft = this.topLeftRadius;
        long topRight = this.topRightRadius;
        boolean sameTop = PackedFloatPair.areEqual(topLeft, topRight);
        long bottomRight = this.bottomRightRadius;
        long bottomLeft = this.bottomLeftRadius;
        // With four equal corners, the radius= form is used when x equals y (all corners (4,4));
        // with (4,2) on each corner the x= and y= form is used instead.
        if (sameTop && PackedFloatPair.areEqual(topRight, bottomRight) && PackedFloatPair.areEqual(bottomRight, bottomLeft)) {
            if (PackedFloatPair.getX(topLeft) == PackedFloatPair.getY(topLeft)) {
                return ComposeNodeInitializer.concatToBuilder("RoundRect(rect=", rect, ", radius=").append(FloatFormatter.format(PackedFloatPair.getX(topLeft))).append(')').toString();
            }
            return ComposeNodeInitializer.concatToBuilder("RoundRect(rect=", rect, ", x=").append(FloatFormatter.format(PackedFloatPair.getX(topLeft))).append(", y=").append(FloatFormatter.format(PackedFloatPair.getY(topLeft)))
                    .append(')').toString();
        }
        // Any corner differing from the others leads to the form that lists all four corners
        // separately.
        return ComposeNodeInitializer.concatToBuilder("RoundRect(rect=", rect, ", topLeft=").append(PackedFloatPair.asString(topLeft)).append(", topRight=")
                .append(PackedFloatPair.asString(topRight)).append(", bottomRight=").append(PackedFloatPair.asString(bottomRight)).append(", bottomLeft=")
                .append(PackedFloatPair.asString(bottomLeft)).append(')').toString();
    }
}
