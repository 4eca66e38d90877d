package app.core;

/**
 * Exception that keeps a reference to the object it was raised for.
 */
public final class PayloadException extends ProcessingException {

    /**
     * Object associated with the problem.
     */
    public final transient StreamProcessor payload;

    public PayloadException(StreamProcessor payload, String msg) {
        // The message is the only detail passed up; the other two arguments are null.
        super(msg, null, null);
        this.payload = payload;
    }

    @Override
    public final Object getProcessor() {
        return payload;
    }
}
