/*
 * Provides small helpers over Timber's global Forest. Breadcrumbs go out at debug level under a
 * fixed tag, and errors go out with their throwable. The Any.log extension sends a message to the
 * Timber method that matches its LogLevel. Each helper sets a tag first, because Timber applies a
 * tag only to the next call.
 */
package com.pelrerel.amiondroid.domain.features.logging

import timber.log.Timber

class Logger {

    companion object {
        const val TAG_BREADCRUMB = "BREADCRUMB"
        const val IGNORE_FOR_REMOTE = "❌IGNORE_FOR_REMOTE"
    }
}

fun logBreadcrumb(message: String) {
    Timber.Forest.apply {
        tag(Logger.TAG_BREADCRUMB)
        d(message)
    }
}

fun logError(e: Throwable?) {
    Timber.Forest.e(t = e, message = e?.message ?: "")
}

/**
 * The tag defaults to the receiver's simple class name, and the throwable e is passed on only for
 * E and WTF.
 */
fun Any.log(
    message: String,
    logLevel: LogLevel = LogLevel.D,
    e: Throwable? = null,
    tag: String = this.javaClass.simpleName,
) {
    Timber.Forest.apply {
        tag(tag)
        if (logLevel == LogLevel.D) {
            d(message)
        } else if (logLevel == LogLevel.I) {
            i(message)
        } else if (logLevel == LogLevel.E) {
            e(e, message)
        } else if (logLevel == LogLevel.V) {
            v(message)
        } else if (logLevel == LogLevel.W) {
            w(message)
        } else if (logLevel == LogLevel.WTF) {
            wtf(e, message)
        }
    }
}
