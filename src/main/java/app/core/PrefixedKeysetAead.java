/*
 * An Aead over a set of keys. Encrypt writes the primary key's identifier followed by that key's
 * ciphertext. Decrypt splits off a five-byte prefix to look up matching keys, then falls back to
 * the keys listed under zw5.b. In both stages each key is tried in turn until one succeeds.
 */
package app.core;

import com.google.crypto.tink.Aead;

import java.security.GeneralSecurityException;
import java.util.Arrays;
import java.util.List;

import app.core.zw5;

public final class PrefixedKeysetAead implements Aead {
    public final PrimitiveSet primitiveSet;

    public PrefixedKeysetAead(PrimitiveSet primitiveSet) {
        this.primitiveSet = primitiveSet;
    }

    @Override
    public final byte[] decrypt(byte[] ciphertext, byte[] associatedData) throws GeneralSecurityException {
        int length = ciphertext.length;
        PrimitiveSet primitiveSet = this.primitiveSet;
        // Keys matching the 5-byte prefix are tried first, then keys without a prefix.
        if (length > 5) {
            byte[] prefix = Arrays.copyOfRange(ciphertext, 0, 5);
            byte[] ciphertextNoPrefix = Arrays.copyOfRange(ciphertext, 5, ciphertext.length);
            for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.getPrimitives(prefix)) {
                try {
                    // The first matching key that decrypts returns its result. A failure is logged
                    // and the next matching key is tried.
                    return ((Aead) entry.primitive).decrypt(ciphertextNoPrefix, associatedData);
                } catch (GeneralSecurityException e) {
                    AeadLogs.logger.info("ciphertext prefix matches a key, but cannot decrypt: " + e.toString());
                }
            }
        }
        for (PrimitiveEntry entry : (List<PrimitiveEntry>) primitiveSet.getPrimitives(zw5.b)) {
            try {
                // This stage passes the whole ciphertext, prefix included. Failures here are not
                // logged, and the exception below is thrown only after every key has failed.
                return ((Aead) entry.primitive).decrypt(ciphertext, associatedData);
            } catch (GeneralSecurityException e) {
            }
        }
        throw new GeneralSecurityException("decryption failed");
    }

    @Override
    public final byte[] encrypt(byte[] plaintext, byte[] associatedData) throws GeneralSecurityException {
        byte[][] parts = new byte[2][];
        PrimitiveSet primitiveSet = this.primitiveSet;
        parts[0] = primitiveSet.primary.getIdentifier();
        parts[1] = ((Aead) primitiveSet.primary.primitive).encrypt(plaintext, associatedData);
        return zw5.B(parts);
    }
}
