/*
 * Signals an unrecognized serialization field, with a message given by the caller or built from a
 * field index.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String message, int variant) {
        super(message);
        // variant 1 also rejects a null message
        if (variant == 1) {
            Intrinsics.checkNotNull(message, "message");
        }
    }

    public UnknownFieldException(int index) {
        // For index 3 the message is "An unknown field for index 3"; variant 0 skips the null
        // check.
        this("An unknown field for index " + index, 0);
    }
}
