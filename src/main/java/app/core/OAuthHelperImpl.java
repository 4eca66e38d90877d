/*
 * Supplies the pieces of an OAuth authorization-code login with PKCE: the authorize URL, an
 * HMAC-signed user assertion JWT, a Basic client-credentials header and a state value. Client id,
 * secret and audience come from a fresh AuthConfig created on each call that needs them. The state
 * is read from SessionPrefs. When it is absent, it is derived as the SHA-256 hex of a lazily
 * created session id and written back. reset clears both, so the next getState starts from a new
 * session id.
 */
package app.core;

import android.net.Uri;
import android.util.Base64;

import com.pelrerel.auth.contracts.AuthLogger;
import com.pelrerel.auth.domain.helpers.OAuthHelper;
import com.pelrerel.auth.domain.sources.SessionPrefs;

import io.jsonwebtoken.Jwts;
import io.jsonwebtoken.SignatureAlgorithm;
import io.jsonwebtoken.security.Keys;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.util.NoSuchElementException;
import java.util.UUID;

import javax.crypto.SecretKey;

public final class OAuthHelperImpl implements OAuthHelper {
    public final AuthConfigSource configSource;
    public final AuthLogger logger;
    public final SessionPrefs prefs;
    public String sessionId;

    public OAuthHelperImpl(AuthConfigSource configSource, SessionPrefs prefs, AuthLogger logger) {
        this.configSource = configSource;
        this.prefs = prefs;
        this.logger = logger;
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public String buildAuthorizationRequest(String authenticationUrl, String codeChallenge, String state, String scopes, String clientId, String redirectUrl, String nonce) {
        // Appends /oauth/authorize to the base URL and adds each value as a query parameter, which
        // Uri.Builder percent-encodes. Because the method is fixed to S256, codeChallenge must be
        // the base64url SHA-256 of the verifier.
        String oAuthTokenUrl = Uri.parse(authenticationUrl.concat("/oauth/authorize")).buildUpon().appendQueryParameter("response_type", "code").appendQueryParameter("scope", scopes).appendQueryParameter("client_id", clientId).appendQueryParameter("code_challenge", codeChallenge).appendQueryParameter("code_challenge_method", "S256").appendQueryParameter("state", state).appendQueryParameter("redirect_uri", redirectUrl).appendQueryParameter("nonce", nonce).build().toString();
        return oAuthTokenUrl;
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public String buildUserAssertionJwt(int userId, SignatureAlgorithm algorithm) {
        AuthConfig config = this.configSource.createConfig();
        String clientSecret = config.clientSecret;
        Charset charset = StandardCharsets.UTF_8;
        // The UTF-8 bytes of the client secret are the HMAC key. hmacShaKeyFor throws for keys
        // under 256 bits, and because this happens before the try, that exception reaches the
        // caller.
        byte[] bytes = clientSecret.getBytes(charset);
        SecretKey shaKeyFor = Keys.hmacShaKeyFor(bytes);
        String randomUUID = UUID.randomUUID().toString();
        // This holds seconds. exp is set to iat + 300, so the token
        // is valid for five minutes.
        int epochSecond = (int) (Instant.now().toEpochMilli() / 1000);
        String[] audiences = new String[2];
        audiences[0] = config.audience;
        audiences[1] = "login.example";
        Object result;
        try {
            // Each call gets a new random jti, sub holds the user id as text, aud lists the
            // configured audience first, and iss is the client id. If signing fails, for example
            // because the algorithm does not fit the key, the Throwable is kept as the result.
            result = Jwts.builder().setHeaderParam("typ", "JWT").setId(randomUUID).claim("exp", Integer.valueOf(epochSecond + 300)).claim("sub", String.valueOf(userId)).claim("aud", java.util.Arrays.asList(audiences)).claim("iat", Integer.valueOf(epochSecond)).claim("iss", config.clientId).claim("pelrerel.com:authenticate", Boolean.TRUE).signWith(shaKeyFor, algorithm).compact();
        } catch (Throwable th) {
            result = th;
        }
        // On failure the error is logged, and the returned string is the error message text rather
        // than a compact token.
        Throwable error = result instanceof Throwable ? (Throwable) result : null;
        if (error != null) {
            AuthLogHelper.logError(this.logger, "Error generating assertion jwt: " + error.getMessage());
            result = "Error generating assertion jwt: " + error.getMessage();
        }
        String compact = (String) result;
        AuthLogHelper.logDebug(this.logger, "OAuthHelperImpl.buildUserAssertionJwt(): assertion built");
        return compact;
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public String generateState() {
        // The state is the 64-character hex SHA-256 of the session id, so it stays the same until
        // reset clears the session id.
        return secureRandom(getSessionId());
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public String getAuthorizationBasicHeader() throws UnsupportedEncodingException {
        AuthConfig config = this.configSource.createConfig();
        String clientId = config.clientId;
        Charset charset = StandardCharsets.UTF_8;
        // Id and secret are URL-encoded before they are joined, so a colon inside either becomes
        // %3A and cannot be mistaken for the separator.
        String encode = URLEncoder.encode(clientId, charset.displayName());
        String encode2 = URLEncoder.encode(config.clientSecret, charset.displayName());
        byte[] bytes = (encode + ':' + encode2).getBytes(charset);
        String encodeToString = Base64.encodeToString(bytes, 2);
        return "Basic " + encodeToString;
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public String getSessionId() {
        String id;
        // The first call creates and keeps a random UUID; later calls return that same value until
        // reset sets it back to null.
        if (this.sessionId != null) {
            id = this.sessionId;
        } else {
            String randomUUID = UUID.randomUUID().toString();
            this.sessionId = randomUUID;
            id = randomUUID;
        }
        return id;
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public String getState() {
        String state = this.prefs.getState();
        if (state != null) {
            return state;
        }
        // A state is generated only when prefs hold none, and it is stored at once so later calls
        // return the stored value.
        String generateState = generateState();
        setState(generateState);
        return generateState;
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public void reset() {
        setState(null);
        this.sessionId = null;
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public String secureRandom(String input) {
        String valueOf;
        try {
            MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
            byte[] digest = messageDigest.digest(bytes);
            StringBuilder sb = new StringBuilder();
            int length = digest.length;
            int i = 0;
            while (i < length) {
                // Masking with 255 turns each signed byte into a value from 0 to 255, and
                // single-digit results get a leading zero, so -1 becomes ff and 10 becomes 0a. The
                // 32 digest bytes give 64 hex characters.
                int unsignedByte = digest[i] & 255;
                String hexString = Integer.toHexString(unsignedByte);
                if (hexString.length() == 1) {
                    sb.append('0');
                }
                sb.append(Integer.toHexString(unsignedByte));
                i++;
            }
            String sb2 = sb.toString();
            return sb2;
        } catch (Exception unused) {
            AuthLogHelper.logDebug(this.logger, "secureRandom(): Failed to generate secure random");
            if (input.length() == 0) {
                throw new NoSuchElementException("Char sequence is empty.");
            }
            valueOf = String.valueOf(input.charAt(kotlin.random.Random.Default.nextInt(input.length())));
            return valueOf;
        }
    }

    @Override // com.pelrerel.auth.domain.helpers.OAuthHelper
    public void setState(String state) {
        this.prefs.setState(state);
    }
}
