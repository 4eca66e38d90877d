package app.core;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.SerializationException;

public class UnknownFieldException extends SerializationException {
    public UnknownFieldException(String str, int i) {
        super(str);
        // variant 1 also rejects a null message
        if (i == 1) {
            Intrinsics.checkNotNull(str, "message");
        }
    }

    public UnknownFieldException(int i) {
        // Builds the message from the index and passes variant 0, so no null check runs.
        this("An unknown field for index " + i, 0);
    }
}
