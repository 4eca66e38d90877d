/*
 * Watches page loads in a WebView and turns them into UiEvents on a shared producer: finished
 * loads, errors, analytics payloads and URLs that the screen should handle itself. Both
 * shouldOverrideUrlLoading overloads share one check against the override and allow lists, and the
 * started-page callback reports whether back navigation is possible.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview.compose

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient
import com.pelrerel.amiondroid.domain.utils.getAnalyticsJson
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

open class GeneralWebViewClient(
    private val initialUrl: String?,
    private val overrideList: List<String>,
    private val allowList: List<String>,
    private val onPageStarted: (canGoBack: Boolean) -> Unit,
    private val supportsAnalytics: Boolean,
    private val events: EventProducer<UiEvent>
) : WebViewClient() {
    private fun handleError(url: Uri?, errorCode: Int?, errorMessage: String?) {
        events.emit(GeneralWebViewUiEvent.OnWebViewError(url, errorCode, errorMessage))
    }

    private fun handleOverrideUrlLoading(uri: Uri?): Boolean {
        // A missing or unparsable URL is left to the WebView.
        uri ?: return false

        // With both lists empty, every URL stays in the WebView.
        if (allowList.isEmpty() && overrideList.isEmpty()) return false

        // A URL is overridden if it contains any override entry, or if it fails to contain even
        // one allow entry; with a non-empty allow list, a URL that contains any one entry may stay
        // in the WebView.
        var shouldOverride = overrideList.any { uri.toString().contains(it) }
        if (allowList.isNotEmpty() && allowList.none { uri.toString().contains(it) }) {
            shouldOverride = true
        }
        // Example: with override [".pdf"] and allow ["/help"], ".../help/a.pdf" is overridden by
        // the first rule and ".../news" by the second, while ".../help/faq" stays; only overridden
        // URLs emit HandleOverride.
        if (shouldOverride) {
            events.emit(GeneralWebViewUiEvent.HandleOverride(uri))
        }

        return shouldOverride
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        // A parse failure still emits OnLoad, with a null Uri.
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }

        events.emit(GeneralWebViewUiEvent.OnLoad(uri))

        // send page offsets if this is the initial url
        if (supportsAnalytics && url == initialUrl) {
            view?.let { it.sendPageOffsets() }
        }
        val analyticsJson = uri?.getAnalyticsJson()

        // When analytics are handled, the base onPageFinished is not called.
        if (supportsAnalytics && analyticsJson != null) {
            events.emit(GeneralWebViewUiEvent.HandleAnalytics(analyticsJson))
        } else {
            super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A null view reports false.
        onPageStarted.invoke(view?.canGoBack() ?: false)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        handleError(request?.url, error?.errorCode, error?.description.toString())
    }

    override fun onReceivedHttpError(
        view: WebView?,
        request: WebResourceRequest?,
        errorResponse: WebResourceResponse?,
    ) {
        super.onReceivedHttpError(view, request, errorResponse)
        // The HTTP status code and reason phrase fill the same error event that network errors
        // use.
        handleError(request?.url, errorResponse?.statusCode, errorResponse?.reasonPhrase)
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        val uri = try {
            Uri.parse(url)
        } catch (e: Exception) {
            null
        }
        return handleOverrideUrlLoading(uri)
    }

    /**
     * Both overloads run the same list check, so older and newer WebView callbacks decide alike.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return handleOverrideUrlLoading(request?.url)
    }
}
