/*
 * Wraps a string with value-based equality: equals compares the wrapped strings null-safely,
 * toString returns the raw string, and hashCode dereferences value, so hashing needs a non-null
 * value.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class StringValue {
    public final String value;

    public StringValue(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof StringValue) {
            return Intrinsics.areEqual(this.value, ((StringValue) obj).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
