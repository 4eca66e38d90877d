/*
 * Accumulates chars in a growable buffer whose first length slots are in use. ensureCapacity grows
 * the buffer, build returns a trimmed copy, and getPosition reports the fill count; no method here
 * writes chars or advances length.
 */
package app.core;

import java.util.Arrays;

public final class CharArrayBuilder extends ArrayBuilder {

    public char[] chars;

    public int length;

    @Override
    public final Object build() {
        // Copies exactly length chars, so spare capacity is dropped and later writes to the buffer
        // don't reach the result.
        char[] copyOf = Arrays.copyOf(this.chars, this.length);
        RuntimeChecks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        char[] cArr = this.chars;
        if (cArr.length < requiredCapacity) {
            // Grow to at least double the current size.
            int length = cArr.length;
            int i = length * 2;
            // Takes the larger of the request and double the size: a buffer of 8 asked for 10
            // becomes 16, and asked for 40 becomes 40.
            if (requiredCapacity < i) {
                requiredCapacity = i;
            }
            char[] copyOf = Arrays.copyOf(cArr, requiredCapacity);
            RuntimeChecks.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.chars = copyOf;
        }
    }

    @Override
    public final int getPosition() {
        return this.length;
    }
}
