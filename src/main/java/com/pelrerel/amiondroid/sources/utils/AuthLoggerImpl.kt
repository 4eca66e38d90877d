/*
 * Forwards auth-module logging into the app's logging helpers as one Koin singleton; the error and
 * message calls differ only in the LogLevel they pass.
 */
package com.pelrerel.amiondroid.sources.utils

import com.pelrerel.amiondroid.domain.features.logging.LogLevel
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.logging.logBreadcrumb
import com.pelrerel.auth.contracts.AuthLogger
import org.koin.core.annotation.Single

@Single
class AuthLoggerImpl : AuthLogger {
    override fun logAuthBreadcrumb(
        message: String,
        tag: String,
    ) {
        // The breadcrumb call takes no separate tag, so the tag is prefixed to the message: tag
        // "Login" and message "start" give "Login start".
        logBreadcrumb(
            "$tag $message",
        )
    }

    override fun logAuthError(
        message: String,
        tag: String,
    ) {
        this.log(
            tag = tag,
            logLevel = LogLevel.E,
            message = message,
        )
    }

    override fun logAuthMessage(
        message: String,
        tag: String,
    ) {
        this.log(
            tag = tag,
            logLevel = LogLevel.D,
            message = message,
        )
    }
}
