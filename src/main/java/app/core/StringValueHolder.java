package app.core;
import kotlin.jvm.internal.Intrinsics;

/**
 * Holds a single non-null string value.
 */
public final class StringValueHolder {
    public final String value;

    public StringValueHolder(String value) {
        // Null is rejected here, so value is never null once constructed.
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = value;
    }
}
