package app.core;

import java.lang.reflect.Array;
import java.util.function.IntFunction;

/**
 * Maps an index to a fixed string, to that string with an index suffix,
 * or to an element of an array, depending on {@code kind}.
 */
public final class IndexedFunction implements IntFunction {
    public final Object value;
    public final int kind;

    public IndexedFunction(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    /** Returns the value for the given index. */
    @Override
    public final Object apply(int index) {
        switch (kind) {
            case 0: return (String) value;
            // The index is appended in brackets, so value "item" with index 2 gives item[2].
            case 1: return (String) value + "[" + index + "]";
            default:
                // Array.get accepts primitive arrays too, wrapping their elements, and throws when
                // the index is out of bounds.
                return Array.get(value, index);
        }
    }
}
