/*
 * Declares the debug drawer settings. Most are read-only flags, each paired with a setter method.
 * There is also a nullable date for the last token refresh and two mutable update flags.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.sources

import java.time.LocalDateTime

interface DebugDrawerPrefs {
    val isOverrideInstallDateEnabled: Boolean
    fun overrideInstallDate(enabled: Boolean)
    val isAppRatingLockoutDateBypassed: Boolean
    fun overrideAppRatingLockoutDate(enabled: Boolean)
    val isFeatureLocksBypassed: Boolean
    fun bypassFeatureLocks(enabled: Boolean)
    val isSecureFragmentBypassed: Boolean
    fun bypassSecureFragment(enabled: Boolean)
    val isLoggingEnabled: Boolean
    fun enableLogs(enabled: Boolean)
    /**
     * Null when no date is stored. GetLastFirebaseTokenRefreshDateUseCase turns that null into
     * NoDateFound.
     */
    val lastFirebaseTokenRefreshDate: LocalDateTime?
    fun setLastFirebaseTokenRefreshDate(date: LocalDateTime)
    val areContinuousAdsStopped: Boolean
    /**
     * Passing true stops ads, which areContinuousAdsStopped then reports.
     */
    fun stopContinuousAds(stop: Boolean)
    /**
     * Unlike the other settings, these two are var properties. The force-update and
     * optional-update use cases read them.
     */
    var isForceUpdateEnabled: Boolean
    var isOptionalUpdateEnabled: Boolean
}
