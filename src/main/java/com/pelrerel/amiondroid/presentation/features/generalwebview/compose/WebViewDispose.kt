/*
 * When the Compose effect ends, stops the WebView loading, drops its chrome client and swaps in a
 * plain WebViewClient.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview.compose

import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.compose.runtime.DisposableEffectResult

internal class WebViewDispose(
    val webView: WebView
): DisposableEffectResult {
    override fun dispose() {
        webView.apply {
            stopLoading()
            webChromeClient = null
            webViewClient = WebViewClient()
        }
    }
}
