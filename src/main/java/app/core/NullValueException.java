/*
 * A NullPointerException subtype, constructed with or without a detail message.
 */
package app.core;

public final class NullValueException
extends NullPointerException {
    public NullValueException() {
    }

    public NullValueException(String message) {
        super(message);
    }
}
