/*
 * An exception for invalid messages that passes its message and 1 to UnknownFieldException and
 * rejects a null message.
 */
package app.core;
import kotlin.jvm.internal.Intrinsics;

public final class InvalidMessageException extends UnknownFieldException {
    public InvalidMessageException(String msg) {
        super(msg, 1);
        Intrinsics.checkNotNullParameter(msg, "message");
    }
}
