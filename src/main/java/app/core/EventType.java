package app.core;

import com.google.firebase.encoders.proto.ProtoEnum;

/**
 * An enumeration of event types.
 */
public enum EventType implements ProtoEnum {
    /** Unknown event type. */
    UNKNOWN_EVENT(0),

    /** Message delivered event type. */
    MESSAGE_DELIVERED(1),

    /** Message open event type. */
    MESSAGE_OPEN(2);

    public final int number;

    EventType(int number) {
        // The number is returned by getNumber for proto encoding; here it equals the declaration
        // order.
        this.number = number;
    }

    @Override
    public final int getNumber() {
        return this.number;
    }
}
