/*
 * An immutable pair of a start position and a length, with ZERO as the shared empty range.
 * toString renders, for example, TextRange[position = 3, length = 5].
 */
package app.core;

public final class TextRange {
    public static final TextRange ZERO = new TextRange(0, 0);

    public final int position;
    public final int length;

    public TextRange(int position, int length) {
        super();
        this.position = position;
        this.length = length;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        sb.append(TextRange.class.getSimpleName()).append("[position = ").append(this.position).append(", length = ");
        return sb.append(this.length).append("]").toString();
    }
}
