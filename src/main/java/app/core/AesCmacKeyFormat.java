/*
 * Holds an immutable message with an int key size and an optional AesCmacParams, all built around
 * one shared default instance that the static block creates. The getters read the two fields; an
 * unset params comes back as the AesCmacParams default, and hasParams tells unset from set. e maps
 * a request number to the byte 1, a field description, a new empty message, a new builder, the
 * default instance or a lazily created parser. parseFrom passes the default instance, the bytes
 * and the registry to the base class to produce a parsed message.
 */
package app.core;

import com.google.crypto.tink.proto.AesCmacKeyFormatOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class AesCmacKeyFormat extends com.google.crypto.tink.shaded.protobuf.t implements AesCmacKeyFormatOrBuilder {
    /**
     * Created once in the static block; getDefaultInstance, parseFrom, the parser and several
     * cases of e all return or build from this same object.
     */
    private static final AesCmacKeyFormat DEFAULT_INSTANCE;
    public static final int KEY_SIZE_FIELD_NUMBER = 1;
    private int keySize_;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private AesCmacParams params_;
    /**
     * volatile so that the double-checked creation in e publishes a fully built parser to other
     * threads.
     */
    private static volatile Parser<AesCmacKeyFormat> PARSER;

    static {
        AesCmacKeyFormat aesCmacKeyFormat = new AesCmacKeyFormat();
        DEFAULT_INSTANCE = aesCmacKeyFormat;
        com.google.crypto.tink.shaded.protobuf.t.l(AesCmacKeyFormat.class, aesCmacKeyFormat);
    }

    public static AesCmacKeyFormat getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static AesCmacKeyFormat parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (AesCmacKeyFormat) com.google.crypto.tink.shaded.protobuf.t.i(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    @Override // com.google.crypto.tink.shaded.protobuf.t
    public final Object e(int i) {
        // A zero request throws, because throw null raises a NullPointerException.
        if (i == 0) {
            throw null;
        }
        // Cases are offset by one: request 1 returns the byte 1, request 4 a fresh empty message
        // and request 7 the shared parser; any other value is unsupported.
        switch (i - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Field names are listed in declaration order, key size before params, matching
                // field numbers 1 and 2.
                return new com.google.crypto.tink.shaded.protobuf.j0(DEFAULT_INSTANCE, "", new Object[]{"keySize_", "params_"});
            case 3:
                return new AesCmacKeyFormat();
            case 4:
                return new AesCmacKeyFormatBuilder();
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser<AesCmacKeyFormat> parser = PARSER;
                if (parser == null) {
                    synchronized (AesCmacKeyFormat.class) {
                        parser = PARSER;
                        // The second null check under the class lock keeps two racing threads from
                        // each creating and storing a parser.
                        if (parser == null) {
                            parser = new DefaultInstanceParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.crypto.tink.proto.AesCmacKeyFormatOrBuilder
    public final int getKeySize() {
        return this.keySize_;
    }

    @Override // com.google.crypto.tink.proto.AesCmacKeyFormatOrBuilder
    public final AesCmacParams getParams_5() {
        AesCmacParams params = this.params_;
        // Never returns null: an unset field yields the shared AesCmacParams default, so callers
        // use hasParams to tell the two cases apart.
        return params == null ? AesCmacParams.getDefaultInstance() : params;
    }

    @Override // com.google.crypto.tink.proto.AesCmacKeyFormatOrBuilder
    public final boolean hasParams() {
        return this.params_ != null;
    }
}
