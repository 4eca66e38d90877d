/*
 * Encrypts and decrypts strings with an RSA key pair that the Android keystore holds under one
 * fixed alias. encrypt gets the pair through createKeys, which generates it on first use. It
 * encrypts with the certificate's public key using OAEP and returns URL-safe Base64. decrypt reads
 * the private key from the same alias, Base64-decodes the text and reverses the encryption. Both
 * public methods return null instead of throwing, and both sides must keep identical
 * transformation and OAEP parameters or earlier ciphertexts stop decrypting.
 */
package com.pelrerel.amiondroid.domain.utils

import android.content.Context
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.util.Base64
import com.pelrerel.amiondroid.domain.features.logging.logError
import java.io.IOException
import java.nio.charset.Charset
import java.security.InvalidAlgorithmParameterException
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.PrivateKey
import java.security.PublicKey
import java.security.UnrecoverableEntryException
import java.security.cert.CertificateException
import java.security.spec.MGF1ParameterSpec
import javax.crypto.Cipher
import javax.crypto.spec.OAEPParameterSpec
import javax.crypto.spec.PSource

class CipherHelper(private val context: Context) {

    /**
     * Returns the keystore entry for ALIAS, first generating an RSA pair limited to decryption,
     * with OAEP padding and SHA-256/SHA-512 digests, when the alias is absent.
     */
    private fun createKeys(context: Context): KeyStore.Entry {
        // AssertionError is an Error, so none of the catch blocks below intercept it.
        if (ALIAS.isEmpty()) {
            throw AssertionError(
                "You have to provide `rootProject.ext" +
                    ".keyAlias` property in the root build.gradle file of the project"
            )
        }

        var finalException: Exception? = null
        try {
            val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
            // The Android keystore must be loaded before it is queried, and a null parameter is
            // enough for it.
            keyStore.load(null)

            if (!keyStore.containsAlias(ALIAS)) {
                try {
                    val keyPairGenerator =
                        KeyPairGenerator.getInstance(KeyProperties.KEY_ALGORITHM_RSA, ANDROID_KEY_STORE)
                    keyPairGenerator.initialize(
                        KeyGenParameterSpec.Builder(
                            ALIAS,
                            KeyProperties.PURPOSE_DECRYPT
                        ).setDigests(KeyProperties.DIGEST_SHA256, KeyProperties.DIGEST_SHA512)
                            .setEncryptionPaddings(
                                KeyProperties.ENCRYPTION_PADDING_RSA_OAEP
                            ).build()
                    )
                    // The provider stores the pair under ALIAS, so the return value is dropped and
                    // the entry is read back below.
                    keyPairGenerator.generateKeyPair()
                } catch (e: InvalidAlgorithmParameterException) {
                    // Generation failures are only printed here; getEntry then finds no entry for
                    // the alias, and encryptInternal returns null.
                    e.printStackTrace()
                } catch (e: NoSuchProviderException) {
                    e.printStackTrace()
                }
            }
            return keyStore.getEntry(ALIAS, null)
        } catch (e: KeyStoreException) {
            finalException = e
            e.printStackTrace()
        } catch (e: UnrecoverableEntryException) {
            finalException = e
            e.printStackTrace()
        } catch (e: NoSuchProviderException) {
            finalException = e
            e.printStackTrace()
        } catch (e: InvalidAlgorithmParameterException) {
            finalException = e
            e.printStackTrace()
        } catch (e: IOException) {
            finalException = e
            e.printStackTrace()
        } catch (e: NoSuchAlgorithmException) {
            finalException = e
            e.printStackTrace()
        } catch (e: CertificateException) {
            finalException = e
            e.printStackTrace()
        }

        // Reached only after one of the catches ran, because the try returns on success;
        // finalException holds that caught exception.
        throw CreateKeysFailedException(finalException)
    }

    private fun encryptInternal(plainText: String): String? {
        return try {
            val keyEntry = createKeys(context)
            // Anything other than a private key entry, including null, yields null.
            if (keyEntry is KeyStore.PrivateKeyEntry) {
                // Encryption needs only the public key taken from the certificate; the private key
                // stays in the keystore for decrypt.
                val publicKey = keyEntry.certificate.publicKey
                val textBytes = plainText.toByteArray(Charset.forName(UTF_8))
                val cipherText = encryptUsingKey(publicKey, textBytes)
                // URL_SAFE without NO_WRAP inserts line breaks, which decrypt's decoder skips; a
                // 256-byte ciphertext, for example, becomes 344 characters plus breaks.
                String(Base64.encode(cipherText, Base64.URL_SAFE), Charsets.UTF_8)
            } else {
                null
            }
        } catch (e: Exception) {
            logError(e)
            null
        } catch (e: CipherHelper.FailedToCreateKeyException) {
            logError(e)
            null
        }
    }

    private fun encryptUsingKey(publicKey: PublicKey, plainText: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION_M_AND_ABOVE)
        // SHA-256 as the main digest and SHA-1 for MGF1 must match decryptUsingKey exactly, or
        // decryption fails.
        val spec = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT
        )
        cipher.init(Cipher.ENCRYPT_MODE, publicKey, spec)
        // Throws when the input exceeds what one RSA block can hold; encryptInternal turns that
        // into null.
        return cipher.doFinal(plainText)
    }

    private fun decryptUsingKey(privateKey: PrivateKey?, cipherText: ByteArray): ByteArray {
        val cipher = Cipher.getInstance(TRANSFORMATION_M_AND_ABOVE)
        val spec = OAEPParameterSpec(
            "SHA-256",
            "MGF1",
            MGF1ParameterSpec.SHA1,
            PSource.PSpecified.DEFAULT
        )
        // A null key makes init throw, which the private decrypt catches.
        cipher.init(Cipher.DECRYPT_MODE, privateKey, spec)
        return cipher.doFinal(cipherText)
    }

    fun encrypt(plainText: String): String? {
        return try {
            encryptInternal(plainText)
        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    fun decrypt(cipherText: String): String? {
        return try {
            // Passing null makes the private overload load the key from the keystore on every
            // call.
            decrypt(cipherText, null)
        } catch (e: Exception) {
            logError(e)
            null
        }
    }

    private fun decrypt(cipherText: String, privateKey: PrivateKey?): String? {
        return try {
            // Unlike encrypt, this never creates keys, so decrypting before any encrypt returns
            // null.
            val mPrivateKey: PrivateKey? = privateKey ?: run {
                val keyStore = KeyStore.getInstance(ANDROID_KEY_STORE)
                keyStore.load(null)
                val keyEntry = keyStore.getEntry(ALIAS, null)
                if (keyEntry is KeyStore.PrivateKeyEntry) keyEntry.privateKey else null
            }
            val cipherTextBytes =
                Base64.decode(cipherText.toByteArray(Charset.forName(UTF_8)), Base64.URL_SAFE)
            val decryptedBytes = decryptUsingKey(mPrivateKey, cipherTextBytes)
            String(decryptedBytes, Charsets.UTF_8)
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Open so CreateKeysFailedException can extend it; extending Throwable keeps these exceptions
     * out of catch (e: Exception) blocks.
     */
    open class FailedToCreateKeyException : Throwable()
    class FailedToEncryptException : Throwable()
    class FailedToDecryptException : Throwable()
}

private const val ALIAS = "com.pelrerel.androidauth"
private const val CA = "CN=Example Dialer Android, O=Example Org"
private const val UTF_8 = "UTF-8"
private const val ALGORITHM = "RSA"
private const val ANDROID_KEY_STORE = "AndroidKeyStore"
/**
 * Shared by encryptUsingKey and decryptUsingKey; its digest must agree with the OAEPParameterSpec
 * built in each.
 */
private const val TRANSFORMATION_M_AND_ABOVE = "RSA/ECB/OAEPWithSHA-256AndMGF1Padding"
private const val TRANSFORMATION_BELOW_M = "RSA/ECB/PKCS1Padding"
