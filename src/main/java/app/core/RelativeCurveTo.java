/*
 * Value class holding six float coordinates for a path node. Equality, hashing and text form all
 * cover the six fields in declaration order. The constructor passes fixed flags to PathNode.
 */
package app.core;

public final class RelativeCurveTo extends PathNode {
    public final float dx1;
    public final float dy1;
    public final float dx2;
    public final float dy2;
    public final float dx3;
    public final float dy3;

    public RelativeCurveTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        super(true, false, 2);
        this.dx1 = dx1;
        this.dy1 = dy1;
        this.dx2 = dx2;
        this.dy2 = dy2;
        this.dx3 = dx3;
        this.dy3 = dy3;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RelativeCurveTo)) return false;
        RelativeCurveTo that = (RelativeCurveTo) other;
        // Float.compare is used instead of ==, so NaN equals NaN and 0.0f differs from -0.0f. This
        // keeps equals consistent with the Float.hashCode-based hash.
        if (Float.compare(this.dx1, that.dx1) != 0) return false;
        if (Float.compare(this.dy1, that.dy1) != 0) return false;
        if (Float.compare(this.dx2, that.dx2) != 0) return false;
        if (Float.compare(this.dy2, that.dy2) != 0) return false;
        if (Float.compare(this.dx3, that.dx3) != 0) return false;
        return Float.compare(this.dy3, that.dy3) == 0;
    }

    @Override
    public int hashCode() {
        // The result is ((((h1*31 + h2)*31 + h3)*31 + h4)*31 + h5)*31 + h6, where each hN is the
        // Float.hashCode of the nth field. The last field is added without a final multiply.
        int result = Float.hashCode(dx1) * 31;
        result = DefinitionFactories.hashCombine(dy1, result, 31);
        result = DefinitionFactories.hashCombine(dx2, result, 31);
        result = DefinitionFactories.hashCombine(dy2, result, 31);
        result = DefinitionFactories.hashCombine(dx3, result, 31);
        return result + Float.hashCode(dy3);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("RelativeCurveTo(dx1=");
        sb.append(dx1);
        sb.append(", dy1=");
        sb.append(dy1);
        sb.append(", dx2=");
        sb.append(dx2);
        sb.append(", dy2=");
        sb.append(dy2);
        sb.append(", dx3=");
        sb.append(dx3);
        sb.append(", dy3=");
        // The helper appends dy3 and the closing parenthesis, then returns the full text.
        return ComposeNodeInitializer.appendFloatAndChar(sb, dy3, ')');
    }
}
