/*
 * Shows a sponsored headline as HTML inside a WebView that is embedded in Compose. HeadlineAd
 * creates the WebView once in the AndroidView factory. generateHtml then builds a page with a
 * styled sponsored label followed by the headline. That page is Base64-encoded from UTF-8 bytes
 * and loaded as data. Both strings pass through sanitize, which rewrites only em tags, so any
 * other markup in them is inserted as is.
 */
package com.pelrerel.amiondroid.presentation.features.ads

import android.util.Base64
import android.webkit.WebView
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView

@Composable
fun HeadlineAd(
        headlineContent: String,
        sponsoredText: String,
        modifier: Modifier = Modifier,
) {
    AndroidView(factory = { context ->
        val webView = WebView(context)
        val html = generateHtml(headlineContent, sponsoredText, webView.width)
        val base64 = Base64.encodeToString(html.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
        webView.apply {
            isVerticalScrollBarEnabled = false
            isHorizontalScrollBarEnabled = false
            loadData(base64, "text/html; charset=UTF-8;", "base64")
        }
    }, modifier = modifier)
}

private fun generateHtml(headlineContent: String, sponsoredText: String, webViewWidth: Int): String {
    return with(StringBuilder()) {
        append("<html><head><meta name='viewport' content='width=")
        append(webViewWidth)
        append(", initial-scale=1.0, shrink-to-fit=no'>")
        append("<style>")
        append("body{font-family:Helvetica; letter-spacing:.25px; background-color: #D7E9FD; ")
        append("margin-bottom: 16px; margin-top: 16px; margin-left: 16px; margin-right: 16px")
        append("} ")
        append("p { margin-top: 2px; margin-bottom: 2px; line-height: 24px; font-size:16px; } ")
        append("#sponsored-header { color: #5090BA; line-height:20px;font-size:14px; }")
        append("</style></head><body>")
        append("<p id='sponsored-header'>")
        append(sponsoredText.sanitize())
        append("</p>")

        append(headlineContent.sanitize())
        append("</body></html>")
    }.toString()
}

// Replaces emphasis tags with italic and bold tags
private fun String.sanitize(): String {
    // Replacement is literal, so "<em>Deal</em>" becomes "<i><b>Deal</b></i>", while "<em
    // class='x'>" stays unchanged.
    return this
            .replace("<em>", "<i><b>")
            .replace("</em>", "</b></i>")
}
