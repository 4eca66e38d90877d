/*
 * A builder for AesGcmSivKey messages whose getters read the key bytes and the version from the
 * inherited z field cast to AesGcmSivKey; the constructor passes the given default instance to the
 * base class.
 */
package app.core;

import com.google.crypto.tink.proto.AesGcmSivKeyOrBuilder;

public final class AesGcmSivKeyBuilder extends com.google.crypto.tink.shaded.protobuf.s implements AesGcmSivKeyOrBuilder {
    @Override // com.google.crypto.tink.proto.AesGcmSivKeyOrBuilder
    public final ByteString getKeyValue() {
        return ((AesGcmSivKey) this.z).getKeyValue();
    }

    @Override // com.google.crypto.tink.proto.AesGcmSivKeyOrBuilder
    public final int getVersion() {
        return ((AesGcmSivKey) this.z).getVersion();
    }

    public AesGcmSivKeyBuilder(com.google.crypto.tink.shaded.protobuf.t defaultInstance) {
        super(defaultInstance);
    }
}
