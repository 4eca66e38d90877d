/*
 * Lets callers report install, update, open and background events without building
 * AppLifecycleEvent objects; each method wraps its arguments in the matching subtype and hands it
 * to the tracker.
 */
package com.pelrerel.amiondroid.tracker.analytics

import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import org.koin.core.annotation.Single

@Single
class LifecycleTracker(private val analyticsTracker: AnalyticsTracker) {
    fun trackAppInstalled(currentAppInfo: AppInfoDataModel) {
        analyticsTracker.track(AppLifecycleEvent.AppInstalled(currentAppInfo))
    }

    /**
     * The current info fills version and build; the saved info fills the previous_version and
     * previous_build fields.
     */
    fun trackAppUpdated(
        currentAppInfo: AppInfoDataModel,
        savedAppInfo: AppInfoDataModel,
    ) {
        analyticsTracker.track(
            AppLifecycleEvent.AppUpdated(
                appInfo = currentAppInfo,
                prevAppInfo = savedAppInfo,
            ),
        )
    }

    fun trackAppOpened(
        currentAppInfo: AppInfoDataModel,
        isFromBackground: Boolean,
    ) {
        analyticsTracker.track(
            AppLifecycleEvent.AppOpened(
                appInfo = currentAppInfo,
                fromBackground = isFromBackground,
            ),
        )
    }

    /**
     * AppBackgrounded is a data object, so the same instance is tracked every time.
     */
    fun trackAppBackgrounded() {
        analyticsTracker.track(AppLifecycleEvent.AppBackgrounded)
    }
}
