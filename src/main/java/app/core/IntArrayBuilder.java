/*
 * Collects ints into a growable array and builds a PackedIntArray holding only the first size
 * entries.
 */
package app.core;

import java.util.Arrays;

public final class IntArrayBuilder extends ArrayBuilderBase {
    public int[] values;
    public int size;

    @Override
    public final Object build() {
        int[] copy = Arrays.copyOf(this.values, this.size);
        Preconditions.checkNotNullExpressionValue(copy, "copyOf(...)");
        return new PackedIntArray(copy);
    }

    @Override
    public final void ensureCapacity(int requiredCapacity) {
        int[] current = this.values;
        // Grows only when needed, to twice the current length or to requiredCapacity if that is
        // larger: length 4 needing 5 becomes 8, needing 20 becomes 20, and length 0 always takes
        // requiredCapacity.
        if(current.length < requiredCapacity) {
            int newCapacity = current.length * 2;
            if(requiredCapacity >= newCapacity) {
                newCapacity = requiredCapacity;
            }
            int[] grown = Arrays.copyOf(current, newCapacity);
            Preconditions.checkNotNullExpressionValue(grown, "copyOf(...)");
            this.values = grown;
        }
    }

    @Override
    public final int getSize() {
        return this.size;
    }
}
