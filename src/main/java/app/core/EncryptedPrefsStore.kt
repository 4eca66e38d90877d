/*
 * Maps each session field onto one key of the given preferences. When a key is unset, the token
 * fields read back as empty strings, the expiry as 0, and the sign-in flow values as null. Every
 * setter writes through edit, which applies the change in memory at once and to disk later. The
 * authorized user is stored as JSON through a generated Moshi adapter.
 */
package app.core

import android.content.SharedPreferences
import androidx.core.content.edit
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModel
import com.pelrerel.auth.contracts.entities.AuthorizedUserDataModelJsonAdapter
import com.pelrerel.auth.domain.sources.SessionPrefs
import com.squareup.moshi.Moshi

/**
 * The session values in the SDK's encrypted preferences; the authorized user is kept as JSON.
 */
internal class EncryptedPrefsStore(private val prefs: SharedPreferences) : SessionPrefs {
    /**
     * The adapter is built once per store, on its own Moshi instance.
     */
    private val userAdapter = AuthorizedUserDataModelJsonAdapter(Moshi.Builder().build())

    /**
     * A missing token reads as an empty string, which TokenHelperImpl.isAuthenticated treats as
     * signed out.
     */
    override var reauthToken: String
        get() = prefs.getString("reauth_token", null).orEmpty()
        set(value) = prefs.edit { putString("reauth_token", value) }
    override var refreshToken: String
        get() = prefs.getString("refresh_token", null).orEmpty()
        set(value) = prefs.edit { putString("refresh_token", value) }
    override var accessToken: String
        get() = prefs.getString("access_token", null).orEmpty()
        set(value) = prefs.edit { putString("access_token", value) }
    /**
     * An unset expiry reads as 0, the same value TokenHelperImpl.reset writes.
     */
    override var expiresAt: Long
        get() = prefs.getLong("expires_at", 0L)
        set(value) = prefs.edit { putLong("expires_at", value) }
    /**
     * Assigning null goes through putString(key, null), which removes the key, so the next nonce()
     * or codeVerifier() call makes and stores a fresh value.
     */
    override var state: String?
        get() = prefs.getString("state", null)
        set(value) = prefs.edit { putString("state", value) }
    override var PKCEChallenge: String?
        get() = prefs.getString("pkce_challenge", null)
        set(value) = prefs.edit { putString("pkce_challenge", value) }
    override var PCKEVerifier: String?
        get() = prefs.getString("pkce_verifier", null)
        set(value) = prefs.edit { putString("pkce_verifier", value) }
    override var nonce: String?
        get() = prefs.getString("nonce", null)
        set(value) = prefs.edit { putString("nonce", value) }

    /**
     * Each key is read through a nullable property but written only through a setter that takes a
     * non-null string.
     */
    override val publicKey: String? get() = prefs.getString("public_key", null)
    override fun setPublicKey(publicKey: String) = prefs.edit { putString("public_key", publicKey) }
    override val privateKey: String? get() = prefs.getString("private_key", null)
    override fun setPrivateKey(privateKey: String) = prefs.edit { putString("private_key", privateKey) }

    /**
     * The getter throws AuthorizedUserStoreException.FAILURE in three cases: the key is absent,
     * the JSON fails to parse (runCatching turns that into null), or fromJson returns null.
     * Callers must expect the throw.
     */
    override var authorizedUser: AuthorizedUserDataModel
        get() = prefs.getString("authorized_user", null)
            ?.let { runCatching { userAdapter.fromJson(it) }.getOrNull() }
            ?: throw AuthorizedUserStoreException.FAILURE
        set(value) = prefs.edit { putString("authorized_user", userAdapter.toJson(value)) }
}
