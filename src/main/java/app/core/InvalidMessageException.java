package app.core;

public final class InvalidMessageException extends UnknownFieldException {
    public InvalidMessageException(String msg) {
        super(msg, 1);
        CornerTreatmentBase.checkParameter(msg, "message");
    }
}
