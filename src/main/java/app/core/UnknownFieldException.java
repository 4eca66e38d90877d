package app.core;

public class UnknownFieldException extends SerializationFailure {
    public UnknownFieldException(String str, int i) {
        super(str);
        // variant 1 also rejects a null message
        if (i == 1) {
            Checks.checkNotNull(str, "message");
        }
    }

    public UnknownFieldException(int i) {
        // Builds the message from the index and passes variant 0, so no null check runs.
        this(HashCodeHelper.concat("An unknown field for index ", i), 0);
    }
}
