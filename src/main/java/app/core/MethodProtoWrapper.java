/*
 * Implements MethodOrBuilder by casting the inherited field z to o0 and forwarding every getter to
 * it. Each read therefore reflects whatever z holds at the moment of the call. No getter copies or
 * caches a value; the only change is that the options list is returned through a read-only
 * wrapper.
 */
package app.core;

import androidx.datastore.preferences.protobuf.MethodOrBuilder;

import java.util.Collections;
import java.util.List;

public final class MethodProtoWrapper extends androidx.datastore.preferences.protobuf.w implements MethodOrBuilder {
    @Override
    public final String getName() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getName();
    }

    @Override
    public final ProtoBytes getNameBytes() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getNameBytes();
    }

    @Override
    public final androidx.datastore.preferences.protobuf.s0 getOptions(int index) {
        // The index is passed straight through with no range check here, so out-of-range handling
        // is left to o0.getOptions.
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getOptions(index);
    }

    @Override
    public final int getOptionsCount() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getOptionsCount();
    }

    @Override
    public final List getOptionsList() {
        // The list is wrapped with Collections.unmodifiableList, so callers cannot add or remove
        // options through it. Changes made to the underlying list still show through the wrapper.
        return Collections.unmodifiableList(((androidx.datastore.preferences.protobuf.o0) this.z).getOptionsList());
    }

    @Override
    public final boolean getRequestStreaming() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getRequestStreaming();
    }

    @Override
    public final String getRequestTypeUrl() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getRequestTypeUrl();
    }

    @Override
    public final ProtoBytes getRequestTypeUrlBytes() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getRequestTypeUrlBytes();
    }

    @Override
    public final boolean getResponseStreaming() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getResponseStreaming();
    }

    @Override
    public final String getResponseTypeUrl() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getResponseTypeUrl();
    }

    @Override
    public final ProtoBytes getResponseTypeUrlBytes() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getResponseTypeUrlBytes();
    }

    @Override
    public final ProtoSyntax getSyntax() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getSyntax();
    }

    @Override
    public final int getSyntaxValue() {
        return ((androidx.datastore.preferences.protobuf.o0) this.z).getSyntaxValue();
    }

    /**
     * Passes the given instance to the superclass constructor; this class declares no fields of
     * its own.
     */
    public MethodProtoWrapper(androidx.datastore.preferences.protobuf.y defaultInstance) {
        super(defaultInstance);
    }
}
