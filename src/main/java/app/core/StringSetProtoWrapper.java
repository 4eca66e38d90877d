/*
 * Implements the string-set OrBuilder interface by casting the inherited field z to StringSetProto
 * and forwarding each getter, so reads reflect z at the moment of the call.
 */
package app.core;

import androidx.datastore.preferences.PreferencesProto$StringSetOrBuilder;

import java.util.Collections;
import java.util.List;

public final class StringSetProtoWrapper extends androidx.datastore.preferences.protobuf.w implements PreferencesProto$StringSetOrBuilder {
    @Override
    public final String getStrings(int index) {
        return ((StringSetProto) this.z).getStrings(index);
    }

    @Override
    public final ProtoBytes getStringsBytes(int index) {
        return ((StringSetProto) this.z).getStringsBytes(index);
    }

    @Override
    public final int getStringsCount() {
        return ((StringSetProto) this.z).getStringsCount();
    }

    @Override
    public final List getStringsList() {
        // The returned list is read-only for callers but still reflects changes to the underlying
        // list.
        return Collections.unmodifiableList(((StringSetProto) this.z).getStringsList());
    }

    public StringSetProtoWrapper(androidx.datastore.preferences.protobuf.y defaultInstance) {
        super(defaultInstance);
    }
}
