package app.core;

import com.google.crypto.tink.Aead;
import com.google.crypto.tink.KeysetWriter;

/**
 * A holder for Google Tink cryptographic keysets and related components.
 */
public final class TinkKeysetHolder {
    /**
     * The AEAD instance for authenticated encryption.
     */
    public Aead aead;

    /**
     * The Tink keyset object taken from the configuration.
     */
    public final com.google.crypto.tink.b keysetHandle;

    /**
     * Writer for the Tink keyset, if available.
     */
    public KeysetWriter keysetWriter;

    public static final int DEFAULT_VERSION = 0;

    /**
     * Creates a new TinkKeysetHolder instance.
     *
     * @param config The configuration holding the keyset
     */
    public TinkKeysetHolder(KeysetConfig config) {
        // aead and keysetWriter stay null until assigned elsewhere.
        MultiRoleAdapter dbTimeProviderExt;
        BackupWriter tinkBackupKeysetWriter;
        dbTimeProviderExt = config.adapter;
        tinkBackupKeysetWriter = config.backupWriter;
        // Only the keyset is kept; the adapter and backup writer are read from the config but not
        // stored.
        this.keysetHandle = config.keysetHandle;
    }
}
