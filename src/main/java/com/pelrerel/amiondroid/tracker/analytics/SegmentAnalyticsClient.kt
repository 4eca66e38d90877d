/*
 * Wraps one Segment Analytics instance behind AnalyticsClient. invoke must run first to build it
 * from an AnalyticsBuilder; after that, login, logout, the identity queries and the track calls
 * all delegate to it. Trackables become Segment Properties through their filtered property map.
 * The builder tags each call's context with app details and sends requests to its bucket's domain,
 * falling back to a fixed import URL if that fails.
 */
package com.pelrerel.amiondroid.tracker.analytics

import android.app.Application
import android.net.Uri
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.entities.SegmentAnalyticsClientBucket
import com.pelrerel.amiondroid.domain.features.logging.logBreadcrumb
import com.segment.analytics.Analytics
import com.segment.analytics.ConnectionFactory
import com.segment.analytics.Properties
import java.io.IOException
import java.net.HttpURLConnection

private const val DEFAULT_SEGMENT_URL = "https://api.segment.io/v1/import"

object SegmentAnalyticsClient : AnalyticsClient {

    /**
     * Set only by invoke, so any other member called before the first invoke throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var analytics: Analytics
    private lateinit var analyticsBuilder: AnalyticsBuilder

    operator fun invoke(builder: AnalyticsBuilder): SegmentAnalyticsClient {
        // A later call with the same token keeps the existing instance and ignores the new
        // builder, so only a token change rebuilds the client.
        if (::analyticsBuilder.isInitialized && !analyticsBuilder.hasDifferentToken(builder)) return this

        analyticsBuilder = builder
        analytics = builder.build()
        return this
    }

    override fun login(userId: String) {
        analytics.identify(userId)
    }

    override fun logout() {
        analytics.reset()
    }

    override fun userId(): String? = analytics.analyticsContext.traits().userId()

    override fun anonymousId(): String = analytics.analyticsContext.traits().anonymousId()

    override fun trackScreen(screen: Screen) {
        analytics.screen(screen.trackingName, properties(screen))
    }

    override fun trackLifecycleEvent(appLifecycleEvent: AppLifecycleEvent) {
        analytics.track(appLifecycleEvent.name, properties(appLifecycleEvent))
    }

    override fun trackEvent(event: Event) {
        analytics.track(event.trackingName, properties(event))
    }

    private fun camelToSnakeCase(string: String): String {
        val builder = StringBuilder()
        for (index in string.indices) {
            val char = string[index]
            if (char.isUpperCase())
                builder.append("_${char.lowercaseChar()}")
            else builder.append(char)
        }
        return builder.toString()
    }

    /**
     * Builds a fresh Properties object on each call and copies every entry of the trackable's
     * filtered map into it.
     */
    private fun properties(trackable: Trackable): Properties = Properties().apply {
        trackable.properties.forEach { (key, value) ->
            putValue(key, value)
        }
    }

    class AnalyticsBuilder(
        private val app: Application,
        private val bucket: SegmentAnalyticsClientBucket
    ) {

        /**
         * Only the token is compared, so a bucket that differs only in domain does not cause a
         * rebuild.
         */
        fun hasDifferentToken(builder: AnalyticsBuilder) =
            builder.bucket.token != bucket.token

        fun build(): Analytics = Analytics.Builder(app, bucket.token).apply {
            configureClient()
        }.build().apply {
            // Identifies this app in the context sent with every call
            analyticsContext.getValueMap("app")
                .putValue("name", "sample-org/mobile-app")
                .putValue("platform", "android")
                .putValue("release", "07abc1a2b9b77e64b4fcaafcf848e84be2d9c340")
        }

        private fun Analytics.Builder.configureClient() {
            // Sends requests to the bucket's domain, keeping the original path
            connectionFactory(
                object : ConnectionFactory() {
                    @Throws(IOException::class)
                    override fun openConnection(url: String?): HttpURLConnection {
                        return try {
                            // Only the path is kept, so a request for /v1/batch goes to the bucket
                            // domain plus /v1/batch and any query string is dropped; a null url
                            // yields just the domain.
                            val path = url?.let { Uri.parse(it).path }
                            super.openConnection("${bucket.domain}${path.orEmpty()}")
                        } catch (e: Exception) {
                            logBreadcrumb("Url failed with exception ${e.message} $url")
                            super.openConnection(DEFAULT_SEGMENT_URL)
                        }
                    }
                }
            )
        }
    }
}
