package com.pelrerel.auth.domain.helpers

/**
 * Interface exposing data relative to the application managing the auth session.
 */
interface TargetAppHelper {
    /** The current application's package name */
    val packageName: String
    /**
     * Icon resource identifier used for notifications.
     */
    val notificationIcon: Int

    /** Get the debug version of the application's package name */
    val debugPackageName: String

    /**
     * The current application's package name, null until it has been set
     */
    val currentPackageName: String?

    fun setCurrentPackageName(packageName: String)
}
