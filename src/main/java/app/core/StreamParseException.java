/*
 * Signals a stream parse failure; each of its four constructors passes its message, int code or
 * cause unchanged to CodecExceptionBase.
 */
package app.core;

public final class StreamParseException extends CodecExceptionBase {
    public StreamParseException(String message) {
        super(message);
    }

    public StreamParseException(String message, int code) {
        super(message, code);
    }

    public StreamParseException(String message, Exception cause) {
        super(message, cause);
    }

    public StreamParseException(Throwable cause) {
        super(cause);
    }
}
