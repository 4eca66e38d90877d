/*
 * Opens the Android keystore lazily, on the first access to keyStore, and creates the RSA signing
 * pair under the alias if it is absent. reset deletes the entry and creates a new pair under the
 * same alias.
 */
package app.core

import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import java.security.KeyPairGenerator
import java.security.KeyStore

/**
 * The Android keystore entry holding the DPoP key pair (RSA 2048, signing); the pair is made on
 * first use and again after [reset].
 */
class KeyStoreConfig(val keyAlias: String = "com_pelrerel_auth_dpop_key") {
    /**
     * Nothing touches the keystore when the object is built; the first keyStore.value loads it and
     * ensures the pair exists.
     */
    val keyStore: Lazy<KeyStore> = lazy {
        KeyStore.getInstance(PROVIDER).apply {
            // The AndroidKeyStore must be loaded, with null parameters, before containsAlias or
            // deleteEntry can be called.
            load(null)
            if (!containsAlias(keyAlias)) generateKeyPair()
        }
    }

    /**
     * Accessing value may first create a pair, which is then deleted and replaced.
     */
    fun reset() {
        keyStore.value.deleteEntry(keyAlias)
        generateKeyPair()
    }

    /**
     * The generator stores the pair in the keystore under keyAlias; the returned KeyPair object is
     * not kept.
     */
    private fun generateKeyPair() {
        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, PROVIDER).apply {
            initialize(
                KeyGenParameterSpec.Builder(keyAlias, KeyProperties.PURPOSE_SIGN or KeyProperties.PURPOSE_VERIFY)
                    .setKeySize(2048)
                    .setDigests(KeyProperties.DIGEST_SHA256)
                    .setSignaturePaddings(KeyProperties.SIGNATURE_PADDING_RSA_PKCS1)
                    .build()
            )
        }.generateKeyPair()
    }

    private companion object {
        const val PROVIDER = "AndroidKeyStore"
    }
}
