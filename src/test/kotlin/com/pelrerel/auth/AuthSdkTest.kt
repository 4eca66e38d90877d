/*
 * Starts the sign-in SDK's Koin graph under Robolectric and checks PKCE, redirect sign-in with
 * state and nonce checks, ID-token signatures against the JWKS, access-token renewal and DPoP
 * proofs. The graph is authModule plus a silent logger and a config that points at the StubServers
 * auth URL. setUp starts the servers before Koin so the config can read their URL. tearDown stops
 * both, so each test gets a fresh graph and fresh server state. The companion installs the key
 * store once, before any test in the class runs.
 */
package com.pelrerel.auth

import app.core.AuthException
import app.core.JwksKeyResolver
import app.core.JwtValidator
import app.core.PkceHelper
import app.core.authModule
import android.app.Application
import com.pelrerel.auth.contracts.AuthLogger
import com.pelrerel.auth.contracts.repositories.SessionRepository
import com.pelrerel.auth.domain.helpers.DpopHelper
import com.pelrerel.auth.domain.helpers.TokenHelper
import com.pelrerel.auth.domain.sources.SessionPrefs
import com.pelrerel.auth.repositories.AuthConfigPropertiesProvider
import io.jsonwebtoken.Jwts
import java.math.BigInteger
import java.security.KeyFactory
import java.security.spec.RSAPublicKeySpec
import java.util.Base64
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import stubs.keystore.AndroidKeyStoreStandIn
import stubs.server.StubServers

/**
 * The sign-in SDK as the app's Koin start wires it (authModule, with the app's logger and config
 * given here), against the sign-in stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AuthSdkTest {
    private lateinit var servers: StubServers
    /**
     * Read on every access, so it always gives the Koin started by the current setUp.
     */
    private val koin get() = GlobalContext.get()

    @Before
    fun setUp() {
        servers = StubServers.start()
        startKoin {
            androidContext(RuntimeEnvironment.getApplication())
            // The second module binds the AuthLogger and AuthConfigPropertiesProvider next to
            // authModule's own definitions.
            modules(authModule, module {
                single<AuthLogger> { NoLogger }
                single<AuthConfigPropertiesProvider> { StubConfig(servers.authUrl()) }
            })
        }
    }

    @After
    fun tearDown() {
        servers.stop()
        stopKoin()
    }

    @Test
    fun pkceChallengeIsTheS256OfTheVerifier() {
        val prefs = koin.get<SessionPrefs>()
        prefs.PCKEVerifier = "dBjftJeZ4CVP-mB92K27uhbUJU1p1r_wW1gFWFOEjXk"
        // The stored challenge is cleared so the assertion checks a value derived from the
        // verifier set just above.
        prefs.PKCEChallenge = null
        // RFC 7636, appendix B
        assertEquals("E9Melhoa2OwvFrEMTJguCHaoeK1t8URWbuGJSstw-cM", koin.get<PkceHelper>().codeChallenge())
    }

    @Test
    fun signInThroughTheRedirectChecksStateAndNonce() = runBlocking {
        val repository = koin.get<SessionRepository>()
        // The signing keys are cached first so the ID token that comes with each redirect can be
        // verified.
        repository.cacheWellKnownJwks()

        val redirect = authorize(repository.getAuthenticationUrl())
        assertTrue(repository.canHandleRedirectUrl(redirect))
        // Only the state parameter is replaced and the code is kept, so the refusal with this
        // message comes from the state check.
        val forged = redirect.replace(Regex("state=[^&]+"), "state=forged")
        assertEquals("Returned state is not valid!", assertThrows(AuthException::class.java) {
            runBlocking { repository.handleRedirectUrl(forged) }
        }.message)
        assertFalse(repository.isAuthenticated)

        // A nonce other than the one sent makes the signed ID token's nonce fail to match.
        koin.get<SessionPrefs>().nonce = null
        val otherNonce = authorize(repository.getAuthenticationUrl())
        koin.get<SessionPrefs>().nonce = "not-the-sent-nonce"
        assertThrows(AuthException::class.java) { runBlocking { repository.handleRedirectUrl(otherNonce) } }
        assertFalse(repository.isAuthenticated)

        koin.get<SessionPrefs>().nonce = null
        // With state and nonce left as generated, this third attempt signs in and the ID token's
        // email matches the seeded user.
        repository.handleRedirectUrl(authorize(repository.getAuthenticationUrl()))
        assertTrue(repository.isAuthenticated)
        assertEquals(servers.state().me.email, repository.getDecodedIdTokenPayload()!!.primaryEmail)
    }

    @Test
    fun idTokenIsCheckedAgainstTheJwksAndATamperedOneRefused() = runBlocking {
        val repository = koin.get<SessionRepository>()
        repository.cacheWellKnownJwks()
        repository.handleRedirectUrl(authorize(repository.getAuthenticationUrl()))
        val idToken = koin.get<TokenHelper>().idToken
        // Keys are resolved through the app's JwtValidator, the same keys the repository cached.
        val parser = Jwts.parserBuilder()
            .setSigningKeyResolver(JwksKeyResolver(koin.get<JwtValidator>()))
            .build()

        assertEquals(servers.authUrl(), parser.parseClaimsJws(idToken).body.issuer)
        // The three dot-separated parts are header, payload and signature.
        val (head, body, signature) = idToken.split('.')
        val claims = JSONObject(String(Base64.getUrlDecoder().decode(body))).put("email", "someone@else.example")
        // The claims are re-encoded as unpadded base64url like the rest of the token; the old
        // signature no longer covers them, so parsing must throw.
        val tampered = head + "." + Base64.getUrlEncoder().withoutPadding().encodeToString(claims.toString().toByteArray()) + "." + signature
        assertThrows(Exception::class.java) { parser.parseClaimsJws(tampered) }
        // Ends the runBlocking lambda with Unit instead of assertThrows' result, so the test
        // method returns void as JUnit requires.
        Unit
    }

    @Test
    fun aRefusedAccessTokenIsRenewedOnce() = runBlocking {
        val repository = koin.get<SessionRepository>()
        repository.cacheWellKnownJwks()
        repository.handleRedirectUrl(authorize(repository.getAuthenticationUrl()))
        val tokens = koin.get<TokenHelper>()
        // The server does not know this token, so fetchAuthorizedUser can only return the user
        // after getting a new one.
        tokens.accessToken = "no-longer-valid"

        val user = repository.fetchAuthorizedUser()

        assertEquals(servers.state().me.email, user!!.email)
        // A changed token shows that the renewal was written back to TokenHelper.
        assertNotEquals("no-longer-valid", tokens.accessToken)
    }

    @Test
    fun dpopProofCarriesItsClaimsAndVerifiesWithItsOwnKey() {
        // The URL carries "?x=1", but htu is asserted without it, so the query must be dropped
        // from the claim.
        val proof = koin.get<DpopHelper>().generateDpop("POST", "https://auth.example/oauth/token?x=1")
        // Only the first two parts are decoded here; runCatching turns an undecodable part into
        // "".
        val (head, body) = proof.split('.').map { runCatching { String(Base64.getUrlDecoder().decode(it)) }.getOrDefault("") }
        val header = JSONObject(head)
        val claims = JSONObject(body)
        assertEquals("dpop+jwt", header.getString("typ"))
        assertEquals("POST", claims.getString("htm"))
        assertEquals("https://auth.example/oauth/token", claims.getString("htu"))
        // iat is in seconds and must fall within 60 s of now.
        assertTrue(Math.abs(System.currentTimeMillis() / 1000 - claims.getLong("iat")) < 60)
        assertTrue(claims.getString("jti").isNotEmpty())
        val jwk = header.getJSONObject("jwk")
        // The public key is rebuilt from the header's jwk modulus n and exponent e, read as
        // unsigned base64url integers, so the proof has to verify with the key it carries.
        val key = KeyFactory.getInstance("RSA").generatePublic(
            RSAPublicKeySpec(
                BigInteger(1, Base64.getUrlDecoder().decode(jwk.getString("n"))),
                BigInteger(1, Base64.getUrlDecoder().decode(jwk.getString("e"))),
            )
        )
        assertEquals("POST", Jwts.parserBuilder().setSigningKey(key).build().parseClaimsJws(proof).body["htm"])
    }

    /** What the WebView would do: open the authorization url and take the redirect it answers with. */
    private fun authorize(url: String): String =
        OkHttpClient.Builder().followRedirects(false).build().newCall(Request.Builder().url(url).build())
            .execute().use { it.header("Location")!! }

    /**
     * Discards every message so tests log nothing.
     */
    private object NoLogger : AuthLogger {
        override fun logAuthMessage(tag: String, message: String) = Unit
        override fun logAuthError(tag: String, message: String) = Unit
        override fun logAuthBreadcrumb(tag: String, message: String) = Unit
    }

    /**
     * The magic sign-in URL is derived from the authorization URL, and the legacy token values are
     * null.
     */
    private class StubConfig(override val authorizationUrl: String) : AuthConfigPropertiesProvider {
        override val newMagicSignInUrl = "$authorizationUrl/magic_signin/new"
        override val clientId = "amion-android"
        override val clientSecret = "test-secret"
        override val redirectUrl = "amion://signin"
        override val legacyAccessToken: String? = null
        override val legacyRefreshToken: String? = null
        override val legacyExpiresAt: Long? = null
        override val scopes = listOf("openid", "profile", "email")
    }

    companion object {
        @JvmStatic
        @BeforeClass
        fun installKeyStore() = AndroidKeyStoreStandIn.install()
    }
}
