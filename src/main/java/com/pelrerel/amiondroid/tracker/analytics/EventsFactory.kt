/*
 * Builds Event instances for an impression, product, kind and action with a map of extra
 * properties. An anonymous subclass exposes extras through a getter that rebuilds JSON from the
 * map, keeping strings, numbers, booleans and chars and logging an error for other values, which
 * are dropped.
 */
package com.pelrerel.amiondroid.tracker.analytics

import org.json.JSONObject
import org.koin.core.annotation.Single
import timber.log.Timber

@Single
class EventsFactory {
    @Suppress("UNCHECKED_CAST", "LongParameterList")
    fun get(
        impression: AnalyticsImpression,
        product: Product,
        kind: String,
        action: Action,
        extraProperties: Map<String, Any>,
    ): Event =
        object : Event(
            product = product,
            name = kind,
            action = action,
            analyticsImpression = impression,
        ) {
            // Being a getter, each read returns a new object, so the "name" put during validation
            // does not carry into later reads.
            override val extras: JSONObject
                get() =
                    JSONObject().apply {
                        for (next in extraProperties) {
                            val key = next.key
                            when (val value = next.value) {
                                is String -> put(key, value)
                                is Number -> put(key, value)
                                is Boolean -> put(key, value)
                                is Char -> put(key, value)
                                else -> Timber.e("Trying to add an unsupported property")
                            }
                        }
                    }
        }
}
