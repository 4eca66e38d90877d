package app.core

import com.pelrerel.auth.contracts.AuthLogger

/**
 * Sends the SDK's log lines to the app's [AuthLogger] under one tag.
 */
object AuthLogHelper {
    private const val TAG = "Auth Module"

    /**
     * Goes to the error channel, the same as logError; logDebug goes to breadcrumbs.
     */
    @JvmStatic
    fun log(logger: AuthLogger, message: String) = logger.logAuthError(TAG, message)

    @JvmStatic
    fun logError(logger: AuthLogger, message: String) = logger.logAuthError(TAG, message)

    @JvmStatic
    fun logInfo(logger: AuthLogger, message: String) = logger.logAuthMessage(TAG, message)

    @JvmStatic
    fun logDebug(logger: AuthLogger, message: String) = logger.logAuthBreadcrumb(TAG, message)
}
