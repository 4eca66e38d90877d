/*
 * An immutable shadow description holding a packed color, a packed offset and a blur radius.
 * Equality covers all three fields, and the text form is "Shadow(...)". DEFAULT uses the
 * no-argument constructor.
 */
package app.core;

public final class ShadowStyle {
    public static final ShadowStyle DEFAULT = new ShadowStyle();
    public final long color;
    public final long offset;
    public final float blurRadius;

    public ShadowStyle(long color, long offset, float blurRadius) {
        this.color = color;
        this.offset = offset;
        this.blurRadius = blurRadius;
    }

    public ShadowStyle() {
        // The default color comes from a_2.e applied to a fixed constant; the offset and the blur
        // are both zero.
        this(androidx.compose.ui.graphics.a_2.e(4278190080L), 0L, 0.0F);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ShadowStyle)) {
            return false;
        }
        ShadowStyle other = (ShadowStyle) obj;
        long otherColor = other.color;
        // Color and offset are compared through the ColorValues and Offset helpers, while
        // blurRadius is compared with float ==.
        if (!ColorValues.areEqual(this.color, otherColor)) {
            return false;
        }
        if (!Offset.areEqual(this.offset, other.offset)) {
            return false;
        }
        return this.blurRadius == other.blurRadius;
    }

    @Override
    public final int hashCode() {
        int seed = ColorValues.HASH_SEED;
        // The hash takes hash(color) * 31, folds in the offset through
        // DefinitionRegistrar.hashCombine with multiplier 31, and then adds hash(blurRadius).
        int colorHash = Long.hashCode(this.color) * 31;
        int offsetHash = DefinitionRegistrar.hashCombine(this.offset, colorHash, 31);
        return Float.hashCode(this.blurRadius) + offsetHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("Shadow(color=");
        // appendColor writes the color followed by the ", offset=" separator, and the offset and
        // blur radius are appended afterwards.
        DefinitionRegistrar.appendColor(this.color, builder, ", offset=");
        return ComposeNodeInitializer.appendFloat(builder.append((Object) Offset.format(this.offset)).append(", blurRadius="), this.blurRadius, ')');
    }
}
