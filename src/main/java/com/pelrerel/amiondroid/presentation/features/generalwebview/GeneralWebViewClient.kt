/*
 * Relays WebView page events to the screen. A page start reports whether back navigation is
 * possible and emits a loading event. A page finish hands the WebView to a callback and may emit
 * analytics. Network and HTTP errors become one error event. URLs matching the override predicate
 * are handled by its side effect instead of loading.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import androidx.webkit.WebResourceErrorCompat
import androidx.webkit.WebViewClientCompat
import com.pelrerel.amiondroid.domain.utils.getAnalyticsJson
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler

internal open class GeneralWebViewClient(
    private val initialUrl: String?,
    private val urlOverride: GeneralWebViewUiModel.UrlOverride,
    private val onPageStarted: (canGoBack: Boolean) -> Unit,
    private val onPageLoaded: (webView: WebView?) -> Unit,
    private val supportsAnalytics: Boolean,
    private val eventHandler: EventHandler<GeneralWebViewUiModel.Event>,
) : WebViewClientCompat() {
    private fun handleError(
        uri: Uri?,
        errorCode: Int?,
        errorMessage: String?,
    ) {
        eventHandler.handle(GeneralWebViewUiModel.Event.OnWebViewError(uri, errorCode, errorMessage))
    }

    override fun onPageFinished(v: WebView?, url: String?) {
        // A failed parse yields null rather than throwing, which makes the analytics lookup below
        // null too.
        val parsedUri = runCatching { Uri.parse(url) }.getOrNull()

        onPageLoaded(v)

        // Offsets are sent only when analytics are on and the finished URL equals the URL the
        // client was created with.
        if (supportsAnalytics && url == initialUrl && v != null) v.sendPageOffsets()

        val analyticsJson = parsedUri?.getAnalyticsJson()

        // When analytics JSON is found, the analytics event is emitted in place of the superclass
        // call; otherwise default handling runs.
        if (supportsAnalytics && analyticsJson != null) {
            eventHandler.handle(
                GeneralWebViewUiModel.Event.HandleAnalytics(analyticsJson),
            )
        } else {
            super.onPageFinished(v, url)
        }
    }

    override fun onPageStarted(view: WebView?, u: String?, favicon: Bitmap?) {
        super.onPageStarted(view, u, favicon)
        val uri = runCatching { Uri.parse(u) }.getOrNull()
        // Without a WebView, back navigation is reported as unavailable.
        onPageStarted(view?.canGoBack() ?: false)
        eventHandler.handle(GeneralWebViewUiModel.Event.OnLoading(uri))
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceErrorCompat,
    ) {
        super.onReceivedError(view, request, error)
        handleError(request.url, error.errorCode, error.description.toString())
    }

    override fun onReceivedHttpError(
        view: WebView,
        request: WebResourceRequest,
        errorResponse: WebResourceResponse,
    ) {
        // HTTP errors reuse the same error event, with the status code as the error code and the
        // reason phrase as the message.
        handleError(
            request.url,
            errorResponse.statusCode,
            errorResponse.reasonPhrase,
        )
    }

    @Deprecated("Deprecated in Java")
    override fun shouldOverrideUrlLoading(view: WebView?, u: String?): Boolean {
        // An unparseable URL returns false, leaving the WebView to load it normally.
        val uri = runCatching { Uri.parse(u) }.getOrNull() ?: return false

        return when {
            // A matching URL runs the side effect and returns true, so the WebView does not load
            // it itself.
            urlOverride.predicate(uri) -> {
                urlOverride.sideEffect(uri)
                true
            }
            else -> false
        }
    }
}
