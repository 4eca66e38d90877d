/*
 * Holds authorization codes and device codes in two maps until they are exchanged. Every issued
 * token is recorded in State.tokens, where refresh, introspection and revocation find it. The RSA
 * key pair made in the constructor signs every JWT and lasts only as long as this server object,
 * so JWTs from an earlier instance fail verification here.
 */
package stubs.server;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.RSAPublicKeySpec;
import java.time.Instant;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Local stand-in for the sign-in server: authorization code with PKCE (S256), token for code,
 * refresh/reauth, client credentials and device code, device authorization, JWKS, the signed-in
 * user (introspection), device verification, QR grant and revocation. Tokens are RS256 JWTs signed
 * with a key pair made at start and published at /.well-known/jwks.json; sign-in approves the
 * seeded user without a login page.
 */
final class AuthServer extends StubServer {
    static final String KID = "stub-key-1";
    private static final SecureRandom RANDOM = new SecureRandom();
    private final KeyPair keys;
    private final Map<String, Grant> codes = new HashMap<>();
    private final Map<String, Grant> devices = new HashMap<>();

    /** What an authorization code or device code stands for until it is exchanged. */
    private static final class Grant {
        String clientId, redirectUri, challenge, nonce, scope, subject, userCode;
        long expiresAt = Instant.now().getEpochSecond() + 600;
        boolean approved;
    }

    AuthServer(State state) {
        super(state);
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
            g.initialize(2048);
            keys = g.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    Object answer(Req r) throws Exception {
        if (r.match("GET", "/.well-known/jwks.json") != null) {
            RSAPublicKey k = (RSAPublicKey) keys.getPublic();
            // n and e keep BigInteger's sign byte, so signed and unsigned decoders read the same value
            return obj("keys", List.of(obj("kty", "RSA", "alg", "RS256", "use", "sig", "kid", KID,
                    "n", b64(k.getModulus().toByteArray()), "e", b64(k.getPublicExponent().toByteArray()))));
        }
        if (r.match("GET", "/oauth/authorize") != null) {
            return authorize(r);
        }
        if (r.match("POST", "/oauth/token") != null) {
            return token(r);
        }
        if (r.match("POST", "/oauth/device/code") != null) {
            Grant g = new Grant();
            g.clientId = client(r);
            g.scope = r.param("scope");
            g.nonce = r.param("nonce");
            g.challenge = r.param("code_challenge");
            g.userCode = code(4) + "-" + code(4);
            String hint = r.param("id_token_hint");
            g.subject = hint == null || hint.isEmpty() ? state.me.uuid : verified(hint).get("sub").asText();
            String device = random();
            devices.put(device, g);
            String uri = url() + "/device";
            return obj("device_code", device, "user_code", g.userCode, "verification_uri", uri,
                    "verification_uri_complete", uri + "?user_code=" + g.userCode, "expires_in", "600", "interval", "5");
        }
        if (r.match("POST", "/oauth/device/verify") != null) {
            State.Token t = user(r);
            String userCode = r.param("user_code");
            Grant g = devices.values().stream().filter(d -> d.userCode.equals(userCode)).findFirst()
                    .orElseThrow(() -> fail(404, "unknown user_code"));
            g.approved = true;
            g.subject = t.subject;
            return obj("status", "approved", "user_code", userCode);
        }
        if (r.match("POST", "/oauth/qr_code") != null) {
            user(r);
            String nonce = r.param("nonce");
            if (nonce == null || nonce.isEmpty()) {
                throw fail(400, "nonce required");
            }
            state.qrGrants.add(nonce);
            return obj("status", "granted", "nonce", nonce);
        }
        if (r.match("GET", "/oauth/introspect") != null) {
            return introspect(r);
        }
        if (r.match("POST", "/oauth/revoke") != null) {
            State.Token t = state.tokens.get(String.valueOf(r.param("token")));
            if (t != null) {
                t.revoked = true;
            }
            return obj();
        }
        throw fail(404, "no such endpoint: " + r.method + " " + r.path);
    }

    private Reply authorize(Req r) throws Exception {
        String redirect = r.param("redirect_uri"), state = r.param("state");
        if (!"code".equals(r.param("response_type")) || r.param("client_id") == null || redirect == null) {
            throw fail(400, "response_type=code, client_id and redirect_uri are required");
        }
        if (r.param("code_challenge") == null || !"S256".equals(r.param("code_challenge_method"))) {
            throw fail(400, "PKCE with code_challenge_method=S256 is required");
        }
        Grant g = new Grant();
        g.clientId = r.param("client_id");
        g.redirectUri = redirect;
        g.challenge = r.param("code_challenge");
        g.nonce = r.param("nonce");
        g.scope = r.param("scope");
        g.subject = this.state.me.uuid;
        String code = random();
        codes.put(code, g);
        String location = redirect + (redirect.contains("?") ? "&" : "?") + "code=" + code
                + (state == null ? "" : "&state=" + java.net.URLEncoder.encode(state, StandardCharsets.UTF_8));
        byte[] html = ("<a href=\"" + location + "\">Continue</a>").getBytes(StandardCharsets.UTF_8);
        return new Reply(302, "text/html", html, location);
    }

    private Object token(Req r) throws Exception {
        String clientId = client(r);
        if (r.header("DPoP") != null) {
            checkProof(r);
        }
        String grant = r.param("grant_type");
        // OAuth 2 requires grant_type. Here a request without it is treated as a device code grant
        // if it has device_code, as a refresh grant if it has refresh_token or reauth_token, and
        // otherwise as client credentials.
        if (grant == null) {
            grant = r.param("device_code") != null ? "urn:ietf:params:oauth:grant-type:device_code"
                    : r.param("refresh_token") != null || r.param("reauth_token") != null ? "refresh_token" : "client_credentials";
        }
        switch (grant) {
            case "authorization_code" -> {
                Grant g = codes.remove(String.valueOf(r.param("code")));
                if (g == null || !g.clientId.equals(clientId) || g.expiresAt < Instant.now().getEpochSecond()) {
                    throw fail(400, "invalid_grant");
                }
                String redirect = r.param("redirect_uri");
                // A missing redirect_uri is accepted here. OAuth 2 requires it to be present and
                // to match whenever the authorization request carried one.
                if (redirect != null && !redirect.equals(g.redirectUri) || !pkce(r.param("code_verifier"), g.challenge)) {
                    throw fail(400, "invalid_grant: redirect_uri or code_verifier does not match");
                }
                return issue(g.subject, clientId, g.scope, g.nonce);
            }
            case "refresh_token", "reauth_token" -> {
                String value = r.param("refresh_token") != null ? r.param("refresh_token") : r.param("reauth_token");
                State.Token t = state.tokens.get(String.valueOf(value));
                if (t == null || t.kind.equals("access") || !t.live() || !t.clientId.equals(clientId)) {
                    throw fail(400, "invalid_grant");
                }
                t.revoked = t.kind.equals("refresh");
                return issue(t.subject, t.clientId, r.param("scope") != null ? r.param("scope") : t.scope, null);
            }
            case "urn:ietf:params:oauth:grant-type:device_code" -> {
                Grant g = devices.get(String.valueOf(r.param("device_code")));
                if (g == null || g.expiresAt < Instant.now().getEpochSecond()) {
                    throw fail(400, "expired_token");
                }
                if (!g.clientId.equals(clientId)) {
                    throw fail(400, "invalid_grant");
                }
                if (!g.approved) {
                    throw fail(400, "authorization_pending");
                }
                String verifier = r.param("code_verifier");
                if (g.challenge != null && verifier != null && !pkce(verifier, g.challenge)) {
                    throw fail(400, "invalid_grant: code_verifier does not match");
                }
                devices.values().remove(g);
                return issue(g.subject, clientId, g.scope, g.nonce);
            }
            case "client_credentials" -> {
                return issue(clientId, clientId, r.param("scope"), null);
            }
            default -> throw fail(400, "unsupported_grant_type");
        }
    }

    /** Access token, plus refresh, reauth and ID token when a person signs in. */
    private ObjectNode issue(String subject, String clientId, String scope, String nonce) {
        long now = Instant.now().getEpochSecond();
        State.Staff who = state.person(subject);
        scope = scope == null ? "openid" : scope;
        ObjectNode claims = obj("iss", url(), "sub", subject, "aud", clientId, "client_id", clientId, "scope", scope,
                "iat", now, "exp", now + 3600, "jti", UUID.randomUUID().toString());
        if (who != null) {
            claims.put("userId", String.valueOf(who.userId)).put("accountId", String.valueOf(who.profileId));
        }
        String access = sign(claims);
        state.tokens.put(access, new State.Token("access", subject, clientId, scope, now + 3600));
        // token_type stays Bearer even after a DPoP proof has been checked, and no cnf claim ties
        // the token to the proof key. RFC 9449 servers return DPoP-bound tokens instead.
        ObjectNode out = obj("access_token", access, "token_type", "Bearer", "expires_in", 3600, "scope", scope);
        if (who != null) {
            for (String kind : new String[] {"refresh", "reauth"}) {
                String value = random();
                state.tokens.put(value, new State.Token(kind, subject, clientId, scope, now + 30L * 86400));
                out.put(kind + "_token", value);
            }
            ObjectNode id = obj("iss", url(), "sub", who.uuid, "aud", clientId, "iat", now, "auth_time", now, "exp", now + 3600,
                    "name", who.name, "given_name", who.first, "family_name", who.last, "email", who.email,
                    "email_verified", true, "primary_email", who.email, "picture", "", "profile_photo_url", "",
                    "specialty", who.group.department().name);
            if (nonce != null) {
                id.put("nonce", nonce);
            }
            out.put("id_token", sign(id));
        }
        return out;
    }

    private ObjectNode introspect(Req r) {
        State.Token t = caller(r);
        String token = r.header("Authorization").trim().split("\\s+", 2)[1];
        State.Staff who = state.person(t.subject);
        ObjectNode user = who == null ? null : obj("id", who.userId, "uuid", who.uuid, "profile_id", who.profileId,
                "profile_uuid", who.uuid, "emails", List.of(who.email), "primary_email", who.email,
                "roles", state.roles, "verified", true, "profile_photo_url", "", "pending_profile_photo_url", null,
                "credentials", who.credential);
        return obj("type", who == null ? "client" : "user", "created_at", Instant.ofEpochSecond(t.expiresAt - 3600).toString(),
                "expires_at", Instant.ofEpochSecond(t.expiresAt).toString(), "token", token,
                "scopes", List.of(t.scope.split(" ")), "permissions", List.of("messaging", "scheduling", "social.likes.read", "social.reactions.write"),
                "app", obj("client_id", t.clientId, "name", "Amion", "description", null, "url", null, "support_url", null,
                        "logo_url", null, "org", null), "user", user);
    }

    /** A person's token (not client-only), else 401. */
    private State.Token user(Req r) {
        State.Token t = caller(r);
        if (state.person(t.subject) == null) {
            throw fail(401, "a signed-in user is required");
        }
        return t;
    }

    /** The client id from HTTP Basic (URL-encoded id:secret) or the client_id parameter, else 401. */
    private static String client(Req r) throws Exception {
        String auth = r.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Basic ", 0, 6)) {
            String pair = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.UTF_8);
            // Only the id is taken, and the secret after the colon is never checked, so any secret
            // or none is accepted. A decoded value with no colon gives an empty id, because
            // indexOf returns -1 and Math.max turns that into 0.
            return java.net.URLDecoder.decode(pair.substring(0, Math.max(0, pair.indexOf(':'))), StandardCharsets.UTF_8);
        }
        String id = r.param("client_id");
        if (id == null || id.isEmpty()) {
            throw fail(401, "invalid_client");
        }
        return id;
    }

    private static boolean pkce(String verifier, String challenge) throws Exception {
        return verifier != null && challenge != null
                && b64(MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII))).equals(challenge);
    }

    String sign(ObjectNode claims) {
        try {
            String head = b64(JSON.writeValueAsBytes(obj("alg", "RS256", "typ", "JWT", "kid", KID)));
            String body = head + "." + b64(JSON.writeValueAsBytes(claims));
            Signature s = Signature.getInstance("SHA256withRSA");
            s.initSign(keys.getPrivate());
            s.update(body.getBytes(StandardCharsets.US_ASCII));
            return body + "." + b64(s.sign());
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** Claims of a JWT this server signed; 400 when the signature does not hold. */
    private JsonNode verified(String jwt) throws Exception {
        String[] p = jwt.split("\\.");
        if (p.length != 3 || !verify(p, (RSAPublicKey) keys.getPublic())) {
            throw fail(400, "invalid id_token_hint");
        }
        return JSON.readTree(Base64.getUrlDecoder().decode(p[1]));
    }

    private static boolean verify(String[] p, RSAPublicKey key) throws Exception {
        Signature s = Signature.getInstance("SHA256withRSA");
        s.initVerify(key);
        s.update((p[0] + "." + p[1]).getBytes(StandardCharsets.US_ASCII));
        return s.verify(Base64.getUrlDecoder().decode(p[2]));
    }

    /**
     * Checks a DPoP proof JWT (typ dpop+jwt, RS256 over its own jwk, htm, htu path, iat within five
     * minutes); 400 when it fails. A header that is no JWT at all is taken as no proof.
     */
    static void checkProof(Req r) {
        String[] p = r.header("DPoP").trim().split("\\.");
        if (p.length != 3) {
            return;
        }
        String why;
        try {
            JsonNode h = JSON.readTree(Base64.getUrlDecoder().decode(p[0]));
            JsonNode c = JSON.readTree(Base64.getUrlDecoder().decode(p[1]));
            JsonNode jwk = h.path("jwk");
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new RSAPublicKeySpec(
                    new BigInteger(1, Base64.getUrlDecoder().decode(jwk.path("n").asText())),
                    new BigInteger(1, Base64.getUrlDecoder().decode(jwk.path("e").asText()))));
            String htu = c.path("htu").asText();
            why = !"dpop+jwt".equals(h.path("typ").asText()) ? "typ"
                    : !verify(p, key) ? "signature"
                    : !r.method.equalsIgnoreCase(c.path("htm").asText()) ? "htm"
                    : !htu.endsWith(r.path) ? "htu"
                    : Math.abs(Instant.now().getEpochSecond() - c.path("iat").asLong()) > 300 ? "iat" : null;
        } catch (Exception e) {
            why = String.valueOf(e);
        }
        if (why != null) {
            throw fail(400, "invalid_dpop_proof: " + why);
        }
    }

    static String b64(byte[] bytes) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(bytes);
    }

    private static String random() {
        byte[] b = new byte[32];
        RANDOM.nextBytes(b);
        return b64(b);
    }

    private static String code(int n) {
        StringBuilder s = new StringBuilder();
        for (int i = 0; i < n; i++) {
            s.append("BCDFGHJKLMNPQRSTVWXZ".charAt(RANDOM.nextInt(20)));
        }
        return s.toString();
    }
}
