/*
 * Builds signed DPoP proof JWTs for HTTP requests from an RSA key pair held in the key config's
 * KeyStore under one alias. generateDpop reads the private key and the certificate's public key
 * and turns the public key into a JWK header. It adds a random id, the method, the URL without its
 * query and the issue time in seconds as claims, then signs with RS256. Any failure is logged and
 * rethrown as IOException, and each successful proof is logged. reset delegates to resetKeys,
 * which clears the key config under a mutex and only logs errors.
 */
package app.core

import android.util.Base64
import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.domain.helpers.DpopHelper
import io.jsonwebtoken.Jwts
import io.jsonwebtoken.SignatureAlgorithm
import java.io.IOException
import java.security.KeyFactory
import java.security.KeyStore
import java.security.PrivateKey
import java.security.PublicKey
import java.security.spec.RSAPublicKeySpec
import java.time.Instant
import java.util.UUID
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.json.JSONObject

class DpopHelperImpl(
    private val config: ServiceConfig,
    private val logger: AuthLogger,
    private val keyConfig: KeyStoreConfig
) : DpopHelper {

    /**
     * Only resetKeys takes this lock, so overlapping resets run one after another.
     */
    private val mutex: Mutex = Mutex()

    suspend fun resetKeys() {
        mutex.withLock {
            keyConfig.reset()
        }
    }

    override fun generateDpop(method: String, url: String): String =
        with(keyConfig) {
            val privateKeyAlias: String = keyAlias
            // The containsAlias result is not checked. The key ends up null if that call throws or
            // if the entry is not a private key entry.
            val dpopPrivateKey: PrivateKey? = runCatching {
                keyStore.value.containsAlias(privateKeyAlias) // This method returns true if the entry is not null
            }
                .mapCatching {
                    (keyStore.value.getEntry(privateKeyAlias, null) as? KeyStore.PrivateKeyEntry)?.privateKey
                }
                .getOrNull()

            val pubkeyCertificateAlias: String = keyAlias

            val dpopPublicKey: PublicKey? = runCatching {
                // This method returns true if the entry is not null
                keyStore.value.containsAlias(pubkeyCertificateAlias)
            }.mapCatching {
                // Both keys come from the same alias: the private key from its entry and the
                // public key from that alias's certificate.
                keyStore.value.getCertificate(pubkeyCertificateAlias)?.publicKey
            }.getOrNull()

            // Custom Headers
            val headerJTI: String = UUID.randomUUID().toString()
            val headerHTM: String = method
            // The query is dropped, so /token?a=1 becomes /token, and a URL without ? is kept
            // whole.
            val headerHTU: String = url.substringBefore("?")
            //Epoch time in seconds - standard java epoch time is in milliseconds
            val headerIAT: Int = (Instant.now().toEpochMilli() / 1000).toInt()

            // Generating 'jwk' header - the base-64 encoded public key
            val jwkObject: Result<JSONObject> = runCatching {
                // This throws if the public key is null, which makes jwkObject a failure that only
                // surfaces when the token is built.
                val rsaPublicKeySpec: RSAPublicKeySpec = KeyFactory.getInstance("RSA")
                    .getKeySpec(dpopPublicKey, RSAPublicKeySpec::class.java)

                // BigInteger bytes are big-endian two's complement and may start with a zero sign
                // byte, which is dropped before encoding.
                val modulus: ByteArray = rsaPublicKeySpec.modulus.toByteArray().let {
                    // For example, a 2048-bit modulus with its top bit set gives 257 bytes and is
                    // trimmed to 256. The size check keeps a lone zero byte.
                    if (it.size > 1 && it[0] == 0.toByte()) it.copyOfRange(1, it.size) else it
                }

                val exponent: ByteArray = rsaPublicKeySpec.publicExponent.toByteArray()

                val modulusStr: String = Base64.encodeToString(modulus, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)

                val exponentStr: String = Base64.encodeToString(exponent, Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP)
                JSONObject().also {
                    it.put("kty", "RSA")
                    it.put("n", modulusStr)
                    it.put("e", exponentStr)
                }
            }


            // getOrThrow rethrows a JWK failure here, and signWith fails on a null private key, so
            // either case ends in the IOException below.
            runCatching {
                val dpop: String =
                    Jwts.builder() // Header Properties
                        .setHeaderParam("typ", "dpop+jwt")
                        .setHeaderParam("jwk", jwkObject.getOrThrow()) // Claims/Payload Properties
                        .setId(headerJTI)
                        .claim("htm", headerHTM)
                        .claim("htu", headerHTU)
                        .claim("iat", headerIAT) // Signature Property
                        .signWith(dpopPrivateKey, SignatureAlgorithm.RS256)
                        .compact()

                dpop
            }.getOrElse { exception ->
                AuthLogHelper.logError(logger, "Error generating DPoP: ${exception.message}")
                // The request fails here rather than carrying an error message as its proof.
                throw IOException("Error generating DPoP", exception)
            }
        }.also {
            // Logs every generated proof.
            AuthLogHelper.logInfo(logger, "DpopHelperImpl.generateDpop(): \n$it")
        }

    override suspend fun reset() {
        // Failures are logged at info level and not rethrown.
        runCatching {
            resetKeys()
        }.onFailure {
            AuthLogHelper.logInfo(logger, "reset() failed due to: ${it.message}")
        }
    }
}
