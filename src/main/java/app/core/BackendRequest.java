package app.core;

import java.util.Arrays;

/**
 * Request for sending a batch of events to the backend.
 *
 * <p>A {@code BackendRequest} bundles:
 * <ul>
 *   <li>The events to send</li>
 *   <li>Optional opaque extras</li>
 * </ul>
 *
 * <p>Equality and hash code consider both the events and the extras content.
 */
public final class BackendRequest extends BackendRequestBase {
    public final Iterable events;

    public final byte[] extras;

    public BackendRequest(Iterable events, byte[] extras) {
        this.events = events;
        this.extras = extras;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Any BackendRequestBase is cast to BackendRequest, so a different subclass causes a
        // ClassCastException instead of returning false.
        if (o instanceof BackendRequestBase) {
            BackendRequestBase that = (BackendRequestBase) o;
            return this.events.equals(((BackendRequest) that).events)
                    && Arrays.equals(this.extras,
                    (that instanceof BackendRequest ? (BackendRequest) that : (BackendRequest) that).extras);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the events hash with the content hash of the extras, so equal byte contents
        // give equal hashes, matching equals.
        int h = 1;
        h *= 1000003;
        h ^= events.hashCode();
        h *= 1000003;
        h ^= Arrays.hashCode(extras);
        return h;
    }

    @Override
    public String toString() {
        return "BackendRequest{"
                + "events=" + events + ""
                + ", extras=" + Arrays.toString(extras) + ""
                + "}";
    }


}
