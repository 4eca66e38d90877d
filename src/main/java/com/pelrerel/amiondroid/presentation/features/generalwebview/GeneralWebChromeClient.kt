/*
 * Forwards WebView page-load progress to an event handler and tracks at most one full-screen
 * custom view. Entering and leaving full screen are reported through the two callbacks, and the
 * platform callback is released when the view is hidden.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler

internal class GeneralWebChromeClient(
    private val eventHandler: EventHandler<GeneralWebViewUiModel.Event>,
    private val onFullScreenDisabled: (View) -> Unit = {},
    private val onFullScreenEnabled: (View?) -> Unit = {},
) : WebChromeClient() {
    private var progress: Int = 0
    private var customView: View? = null
    private var customViewCallback: CustomViewCallback? = null

    override fun onProgressChanged(view: WebView?, progress: Int) {
        super.onProgressChanged(view, progress)
        // Only changed values are sent, so repeated reports of the same percentage produce a
        // single event.
        if (progress != this.progress) {
            this.progress = progress
            eventHandler.handle(GeneralWebViewUiModel.Event.OnProgressChanged(progress))
        }
    }

    override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
        // A request while a custom view is already shown leaves full screen instead
        if (customView != null) {
            onHideCustomView()
            return
        }

        customView = view
        customViewCallback = callback

        onFullScreenEnabled(customView)
    }

    override fun onHideCustomView() {
        customView?.let { onFullScreenDisabled(it) }

        customView = null

        // The stored callback is told the view is hidden and then cleared, so a second hide call
        // does nothing.
        customViewCallback?.onCustomViewHidden()
        customViewCallback = null
    }
}
