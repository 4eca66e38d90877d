/*
 * Gives each thread its own javax.crypto.Mac, created on that thread's first get() from the
 * algorithm and key held in macParams, because a Mac instance keeps state while it computes. Any
 * GeneralSecurityException during setup is rethrown as an IllegalStateException.
 */
package app.core;

import java.security.GeneralSecurityException;
import java.security.Key;

import javax.crypto.Mac;

public final class MacThreadLocal extends ThreadLocal {
    public final ObjectBuffer macParams;

    public MacThreadLocal(ObjectBuffer macParams) {
        super();
        this.macParams = macParams;
    }

    @Override
    public final Object initialValue() {
        ObjectBuffer params = this.macParams;
        try {
            Mac mac = (Mac) CryptoEngines.MAC.getInstance((String) params.algorithm);
            mac.init((Key) params.key);
            return mac;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
