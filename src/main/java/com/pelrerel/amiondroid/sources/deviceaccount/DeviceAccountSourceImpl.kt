/*
 * Reads a legacy auth token from Android's AccountManager and decrypts it with CipherHelper,
 * turning the callback-based getAuthToken into a suspend call. The first account of the app's
 * account type is used, and the token is requested without posting an auth-failure notification.
 * The caller gets the decrypted token, null when there is no account or the token is null or
 * blank, or the exception raised while reading the AccountManager result.
 */
package com.pelrerel.amiondroid.sources.deviceaccount

import android.accounts.AccountManager
import android.annotation.SuppressLint
import android.os.Bundle
import com.pelrerel.amiondroid.domain.features.session.sources.DeviceAccountSource
import com.pelrerel.amiondroid.domain.utils.CipherHelper
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

@SuppressLint("MissingPermission")
@Deprecated(
    message = "Used for older versions that stored authtoken in device account manager",
)
class DeviceAccountSourceImpl constructor(
    private val accountManager: AccountManager,
    private val cipherHelper: CipherHelper
) : DeviceAccountSource {

    override suspend fun getAuthTokenForCurrentUser(): String? {
        val deviceAccounts = accountManager.getAccountsByType(ACCOUNT_TYPE)
        // The size check only tests for a non-empty array, so with several accounts the first is
        // taken.
        val currentDeviceAccount =
            if (deviceAccounts.size - 1 >= 0) deviceAccounts[0] else null

        return suspendCoroutine {
            // With no account the request is skipped and the coroutine resumes with null at once.
            currentDeviceAccount?.let { account ->
                accountManager.getAuthToken(
                    account,
                    ACCOUNT_AUTHTOKEN_TYPE,
                    Bundle.EMPTY,
                    false,
                    { accountManagerFuture ->
                        val bundle = try {
                            // Reading the result throws if the request failed; that error goes to
                            // the caller, and the return ends the callback so the continuation is
                            // resumed only once.
                            accountManagerFuture?.result
                        } catch (e: Exception) {
                            it.resumeWithException(e)
                            return@getAuthToken
                        }
                        val encryptedAuthToken = bundle?.getString(AccountManager.KEY_AUTHTOKEN)
                        if (encryptedAuthToken.isNullOrBlank()) {
                            it.resume(null)
                        } else {
                            it.resume(cipherHelper.decrypt(encryptedAuthToken))
                        }
                    },
                    null
                )
            } ?: it.resume(null)
        }
    }
}

private const val ACCOUNT_TYPE = "com.pelrerel.amiondroid"
private const val ACCOUNT_AUTHTOKEN_TYPE = "ACCESS"
