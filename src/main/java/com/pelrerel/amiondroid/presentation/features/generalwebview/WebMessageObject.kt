/*
 * Names the JavaScript objects through which web content posts messages to the app. Each one
 * carries a set of allowed origin rules, and all four use the default "*".
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

sealed class WebMessageObject(
    val jsObjectName: String,
    val allowedOriginRules: Set<String> = setOf("*"),
) {
    /** Sets the height of the WebView screen. */
    data object ResizeWebMessage : WebMessageObject("android.messageHandlers.resize")

    data object DismissMessage : WebMessageObject("android.messageHandlers.dismiss")

    data object AnalyticsMessage : WebMessageObject("android.messageHandlers.doxAnalytics")

    data object TouchZonesMessage : WebMessageObject("android.messageHandlers.touchZones")
}
