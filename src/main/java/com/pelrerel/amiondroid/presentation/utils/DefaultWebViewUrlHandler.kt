/*
 * Decides how a URL is handled. Emails and phone numbers go to an external intent, URLs the caller
 * marks as external open as a ChromeTabTarget, and anything else is left to the caller. The
 * Boolean result is true only when this code passed the URL to the Navigator.
 */
package com.pelrerel.amiondroid.presentation.utils

import android.net.Uri
import com.pelrerel.amiondroid.domain.utils.isEmail
import com.pelrerel.amiondroid.domain.utils.isPhoneNumber
import com.pelrerel.amiondroid.presentation.utils.navigation.NavTarget
import com.pelrerel.amiondroid.presentation.utils.navigation.Navigator
import com.pelrerel.amiondroid.presentation.utils.navigation.openExternalIntent

class DefaultWebViewUrlHandler(
    private val navigator: Navigator,
) {

    /**
     * The email and phone checks run first, so isExternal is asked only about other URLs. onError
     * is only forwarded to the ChromeTabTarget and is never called here.
     */
    fun handleUrl(url: Uri?, isExternal: (Uri) -> Boolean, onError: () -> Unit): Boolean {
        return if (url != null) {
            when {
                url.isEmail() || url.isPhoneNumber() -> {
                    navigator.navigate(openExternalIntent(url))
                }
                isExternal(url) -> {
                    navigator.navigate(
                        NavTarget.ChromeTabTarget(
                            url = url,
                            onError = onError
                        )
                    )
                }
                else -> {
                    // Returns from handleUrl itself, skipping the true below, so the caller knows
                    // it must handle the URL.
                    return false
                }
            }
            true
        } else {
            // A null URL is never handled here.
            false
        }
    }
}
