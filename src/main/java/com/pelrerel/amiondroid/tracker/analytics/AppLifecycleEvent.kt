/*
 * Defines the app lifecycle analytics events (backgrounded, installed, opened, updated) and turns
 * each into JSON. One private builder switches on the concrete subtype to add version and build,
 * plus previous version fields for updates or the background flag for opens. The validation
 * payload is that JSON with the event name added under "event"; the properties payload omits it.
 */
package com.pelrerel.amiondroid.tracker.analytics

import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import org.json.JSONObject

/**
 * The name passed up to Trackable is also written as the "event" value in the validation payload.
 */
sealed class AppLifecycleEvent(val name: String) : Trackable(name) {
    data object AppBackgrounded : AppLifecycleEvent("Application Backgrounded")
    data class AppInstalled(
        val appInfo: AppInfoDataModel,
    ) : AppLifecycleEvent("Application Installed")

    data class AppOpened(
        val appInfo: AppInfoDataModel,
        val fromBackground: Boolean,
    ) : AppLifecycleEvent("Application Opened")

    data class AppUpdated(
        val appInfo: AppInfoDataModel,
        val prevAppInfo: AppInfoDataModel,
    ) : AppLifecycleEvent("Application Updated")

    private fun buildJson(): JSONObject =
        JSONObject().apply {
            /**
             * A when on a sealed subject must cover every subtype, so a new event without a branch
             * will not compile.
             */
            when (val event = this@AppLifecycleEvent) {
                is AppInstalled -> {
                    addAppInfo(event.appInfo)
                }
                is AppUpdated -> {
                    addAppInfo(event.appInfo)
                    // Build numbers are stored as strings, e.g. versionCode 42 becomes "42".
                    put("previous_version", event.prevAppInfo.version.name)
                    put("previous_build", event.prevAppInfo.versionCode.toString())
                }
                is AppOpened -> {
                    addAppInfo(event.appInfo)
                    put("from_background", event.fromBackground)
                }
                is AppBackgrounded -> {
                    // no extra fields
                }
            }
        }

    override fun jsonToValidate(): JSONObject =
        buildJson().apply {
            // buildJson returns a fresh object on each call, so this "event" key never appears in
            // properties().
            put("event", this@AppLifecycleEvent.name)
        }

    override fun properties(): JSONObject = buildJson()

    private fun JSONObject.addAppInfo(appInfo: AppInfoDataModel) {
        put("version", appInfo.version.name)
        put("build", appInfo.versionCode.toString())
    }
}
