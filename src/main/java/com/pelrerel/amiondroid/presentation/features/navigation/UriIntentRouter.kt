/*
 * Sends a URI to the email, dialer or generic external intent, depending on its kind, checking for
 * email first.
 */
package com.pelrerel.amiondroid.presentation.features.navigation

import android.net.Uri
import com.pelrerel.amiondroid.domain.utils.isEmail
import com.pelrerel.amiondroid.domain.utils.isPhoneNumber
import org.koin.core.annotation.Single

@Single
class UriIntentRouter(
    private val intentNavigator: IntentNavigator,
) {
    fun route(uri: Uri) =
        when {
            uri.isEmail() -> intentNavigator.openEmail(uri)
            // The dialer gets only the text after the last colon, so tel:123 becomes 123.
            uri.isPhoneNumber() -> intentNavigator.openDialer(uri.toString().split(":").last())
            else -> intentNavigator.openExternalIntent(uri)
        }
}
