/*
 * Reports WebView load progress as UiEvents and tracks one full-screen custom view, passing it to
 * the enable and disable callbacks; the view and its callback are set together on show and cleared
 * together on hide.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview.compose

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent

class GeneralWebChromeClient(
    private val events: EventProducer<UiEvent>,
    private val onFullScreenDisabled: (View) -> Unit = {},
    private val onFullScreenEnabled: (View?) -> Unit = {},
) : WebChromeClient() {

    private var customViewCallback: CustomViewCallback? = null
    private var customView: View? = null
    // Last reported progress, so a repeated equal value emits nothing.
    private var progress = 0

    override fun onHideCustomView() {
        // The disable callback gets the view before it is cleared, and the WebView is told it was
        // hidden only after that.
        customView?.let { onFullScreenDisabled.invoke(it) }
        customView = null
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        if (newProgress != progress) {
            progress = newProgress
            events.emit(GeneralWebViewUiEvent.OnProgressChanged(newProgress))
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A second show request while a view is already shown hides the current view instead of
        // showing the new one.
        if (customView != null) {
            onHideCustomView()
            return
        }
        customView = view
        customViewCallback = callback
        onFullScreenEnabled.invoke(customView)
    }
}
