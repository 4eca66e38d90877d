/*
 * An immutable value object for one transport event: a name, an optional integer code, an encoded
 * payload, two millisecond timestamps and a metadata map. equals, hashCode and toString each cover
 * all six fields. The code is the only field whose null value they handle.
 */
package app.core;

import java.util.Map;

public final class TransportEvent extends EventBase {
    public final String transportName;
    public final Integer code;
    public final EventEncoding encodedPayload;
    public final long eventMillis;
    public final long uptimeMillis;
    public final Map autoMetadata;

    public TransportEvent(
            final String transportName,
            final Integer code,
            final EventEncoding encodedPayload,
            final long eventMillis,
            final long uptimeMillis,
            final Map autoMetadata) {
        this.transportName = transportName;
        this.code = code;
        this.encodedPayload = encodedPayload;
        this.eventMillis = eventMillis;
        this.uptimeMillis = uptimeMillis;
        this.autoMetadata = autoMetadata;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof EventBase) {
            final TransportEvent other = (TransportEvent) o;
            // Compares field by field. The code uses a null-aware check, so two events with null
            // codes match, while the other fields are dereferenced directly.
            return transportName.equals(other.transportName)
                    && (code == null
                    ? other.code == null
                    : code.equals(other.code))
                    && encodedPayload.equals(other.encodedPayload)
                    && eventMillis == other.eventMillis
                    && uptimeMillis == other.uptimeMillis
                    && autoMetadata.equals(other.autoMetadata);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Multiplies by 1000003 and then XORs in each field in turn, so field order affects the
        // result; a null code contributes 0.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= transportName.hashCode();
        h$ *= 1000003;
        h$ ^= code == null ? 0 : code.hashCode();
        h$ *= 1000003;
        h$ ^= encodedPayload.hashCode();
        h$ *= 1000003;
        // Folds the 64-bit timestamp by XORing its high half into its low half, and the compound
        // assignment narrows the result back to int. For example, 0x100000001 becomes 0x100000000,
        // which contributes 0 to the low 32 bits.
        h$ ^= (eventMillis >>> 32) ^ eventMillis;
        h$ *= 1000003;
        h$ ^= (uptimeMillis >>> 32) ^ uptimeMillis;
        h$ *= 1000003;
        h$ ^= autoMetadata.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        // Prints each field as name=value inside EventInternal{...}, in declaration order.
        return "EventInternal{"
                + "transportName="
                + transportName
                + ", "
                + "code="
                + code
                + ", "
                + "encodedPayload="
                + encodedPayload
                + ", "
                + "eventMillis="
                + eventMillis
                + ", "
                + "uptimeMillis="
                + uptimeMillis
                + ", "
                + "autoMetadata="
                + autoMetadata
                + "}";
    }
}
