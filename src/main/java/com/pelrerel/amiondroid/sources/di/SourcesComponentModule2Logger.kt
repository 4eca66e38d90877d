/*
 * Adapts AuthLogger calls to the app's logging functions. Breadcrumbs go to logBreadcrumb, errors
 * are logged at level E and messages at level D.
 */
package com.pelrerel.amiondroid.sources.di

import com.pelrerel.amiondroid.domain.features.logging.LogLevel
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.logging.logBreadcrumb
import com.pelrerel.auth.contracts.AuthLogger

public class SourcesComponentModule2Logger : AuthLogger {
    public override fun logAuthBreadcrumb(
        message: String,
        tag: String,
    ) {
        // The tag is not passed to logBreadcrumb, so breadcrumbs carry only the message.
        logBreadcrumb(message)
    }

    public override fun logAuthError(
        message: String,
        tag: String,
    ) {
        log(message, LogLevel.E, tag = tag)
    }

    public override fun logAuthMessage(
        message: String,
        tag: String,
    ) {
        log(message, LogLevel.D, tag = tag)
    }
}
