/*
 * Declares the tracking calls the app makes for screens, events, JSON events, sections,
 * impressions and session identity; most label, name, type and id parameters default to "unique",
 * and property maps default to empty.
 */
package com.pelrerel.amiondroid.tracker.analytics

import org.json.JSONObject

interface Analytics {
    fun trackScreen(
        product: Product,
        screen: String,
    )

    fun trackTapEvent(
        product: Product,
        category: String,
        label: String = "unique",
        properties: Map<String, Any> = emptyMap(),
    )

    fun trackShownEvent(
        product: Product,
        category: String,
        label: String = "unique",
        properties: Map<String, Any> = emptyMap(),
    )

    fun trackEvent(
        product: Product,
        category: String,
        action: Action,
        label: String = "unique",
        properties: Map<String, Any> = emptyMap(),
    )

    /**
     * Unlike the other event calls, this one takes a ready JSON payload, and its properties must
     * have string values.
     */
    fun trackJsonAnalyticsEvent(
        json: JSONObject,
        properties: Map<String, String>,
    )

    fun addSection(
        name: String = "unique",
    )

    fun addImpression(
        type: String = "unique",
        id: String = "unique",
    )

    fun login(userId: String)

    fun logout()

    fun renewView()
}
