/*
 * Protobuf-lite message for an HMAC key, holding a version number, optional params and key bytes
 * as fields 1, 2 and 3. The static block creates the shared default instance and passes it to the
 * base class. newBuilder, parseFrom and the parser all start from that instance. The static
 * setters write fields of a given instance directly. e(int) answers base-class requests with a
 * marker byte, null, a field-name descriptor, a new instance, a builder, the default instance or
 * the cached parser.
 */
package app.core;

import com.google.crypto.tink.proto.HmacKeyOrBuilder;
import com.google.crypto.tink.shaded.protobuf.Parser;

public final class HmacKeyMessage extends com.google.crypto.tink.shaded.protobuf.t implements HmacKeyOrBuilder {
    private static final HmacKeyMessage DEFAULT_INSTANCE;
    public static final int KEY_VALUE_FIELD_NUMBER = 3;
    private ProtoBytes keyValue_;
    public static final int PARAMS_FIELD_NUMBER = 2;
    private HmacParams params_;
    private static volatile Parser<HmacKeyMessage> PARSER = null;
    public static final int VERSION_FIELD_NUMBER = 1;
    private int version_;

    static {
        HmacKeyMessage hmacKeyMessage = new HmacKeyMessage();
        DEFAULT_INSTANCE = hmacKeyMessage;
        com.google.crypto.tink.shaded.protobuf.t.l(HmacKeyMessage.class, hmacKeyMessage);
    }

    public HmacKeyMessage() {
        // A fresh message returns ProtoBytes.EMPTY from getKeyValue, not null.
        this.keyValue_ = ProtoBytes.EMPTY;
    }

    public static void clearVersion(HmacKeyMessage hmacKeyMessage) {
        hmacKeyMessage.version_ = 0;
    }

    public static void setParams(HmacKeyMessage hmacKeyMessage, HmacParams params) {
        // getClass throws on a null params before the field is changed.
        params.getClass();
        hmacKeyMessage.params_ = params;
    }

    public static void setKeyValue(HmacKeyMessage hmacKeyMessage, LiteralProtoBytes keyValue) {
        hmacKeyMessage.keyValue_ = keyValue;
    }

    public static HmacKeyMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static HmacKeyBuilder newBuilder() {
        return (HmacKeyBuilder) DEFAULT_INSTANCE.d();
    }

    public static HmacKeyMessage parseFrom(ProtoBytes data, ExtensionRegistry registry) throws ProtoParseException {
        return (HmacKeyMessage) com.google.crypto.tink.shaded.protobuf.t.i(DEFAULT_INSTANCE, data, registry);
    }

    @Override
    public final Object e(int i) {
        // Codes 1 to 7 choose a branch through i - 1. A code of 0 ends in throw null. Any other
        // code throws UnsupportedOperationException.
        if (i != 0) {
            switch (i - 1) {
                case 0:
                    return (byte) 1;
                case 1:
                    return null;
                case 2:
                    // The field names are listed in field-number order: version_, params_ and
                    // keyValue_.
                    return new com.google.crypto.tink.shaded.protobuf.j0(DEFAULT_INSTANCE, "", new Object[]{"version_", "params_", "keyValue_"});
                case 3:
                    return new HmacKeyMessage();
                case 4:
                    return new HmacKeyBuilder(DEFAULT_INSTANCE);
                case 5:
                    return DEFAULT_INSTANCE;
                case 6:
                    // PARSER is volatile and is read once without a lock, then again under the
                    // class lock, so concurrent first calls build only one parser.
                    Parser parser = PARSER;
                    if (parser == null) {
                        synchronized (HmacKeyMessage.class) {
                            parser = PARSER;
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
        throw null;
    }

    public final ProtoBytes getKeyValue() {
        return this.keyValue_;
    }

    public final HmacParams getParams() {
        HmacParams params = this.params_;
        // When params_ is unset, this reads as the default HmacParams. Use hasParams to tell unset
        // apart from default.
        return params == null ? HmacParams.getDefaultInstance() : params;
    }

    public final int getVersion() {
        return this.version_;
    }

    public final boolean hasParams() {
        return this.params_ != null;
    }
}
