package com.pelrerel.amiondroid.presentation.features.generalwebview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewFeature
import com.pelrerel.amiondroid.presentation.bases.BaseDataBindingCustomView
import com.pelrerel.amiondroid.presentation.utils.dp
import o.LiveEvent

class GeneralWebView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
    defStyleRes: Int = 0
) : WebView(context, attrs, defStyle, defStyleRes), BaseDataBindingCustomView<GeneralWebViewUiModel> {

    private var _uiAction: GeneralWebViewUiAction? = null
    private var isFullScreen = false

    val enterFullScreenMode = LiveEvent<View?>()
    val exitFullScreenMode = LiveEvent<View?>()

    fun bindActions(uiAction: GeneralWebViewUiAction) {
        this._uiAction = uiAction

        setWebViewClient(GeneralWebViewClient(uiAction))

        setWebChromeClient(
            GeneralWebChromeClient(
                uiAction,
                { hideCustomView(it) },
                { showCustomView(it) }
            )
        )
    }

    fun clearClient() {
        // Only the chrome client is cleared; the web view client set in bindActions stays.
        webChromeClient = null
    }

    override fun canGoBack(): Boolean {
        // True only when an entry exists before the current one in the back-forward list.
        return copyBackForwardList().currentIndex > 0
    }

    /**
     * Clears the webview history
     */
    fun reset() {
        // The jump back is read from the history before it is cleared, then the cache is cleared so
        // the first page is not served from cache.
        // The current index is the distance back to the first entry, so a negative step of that
        // size returns to it; at index 0 this is a zero step.
        val backStepCount = -copyBackForwardList().currentIndex
        goBackOrForward(backStepCount)
        clearHistory()
        clearCache(true)
    }

    /**
     * handles on back pressed for webview by leaving full screen mode
     *
     * @return false if the webview is not in full screen mode
     */
    fun onBackPressed(): Boolean {
        when {
            isFullScreen -> {
                // Reading the chrome client needs WebViewCompat support; without it the call is
                // skipped, but back is still reported as handled while in full screen.
                if (WebViewFeature.isFeatureSupported(WebViewFeature.GET_WEB_CHROME_CLIENT)) {
                    WebViewCompat.getWebChromeClient(this)?.onHideCustomView()
                }
            }
            else -> return false
        }
        return true
    }

    /**
     * Sets the top bottom offsets for the webviews to handle the cases of there being multiple webviews in the same screen
     */
    fun sendAnalyticsPageOffsets() {
        val topOffset = 0
        // The bottom offset is the view height converted with getDp; the top offset is always 0.
        val bottomOffset = height.toFloat().dp.toInt()
        evaluateJavascript(
            "nativeScreenTopBottomChanged($topOffset, $bottomOffset)",
            null
        )
    }

    fun analyticsImpressionIdChanged() {
        evaluateJavascript(
            "impressionIDChanged()",
            null
        )
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun bindModel(uiModel: GeneralWebViewUiModel) {
        with(settings) {
            cacheMode = uiModel.settingsCacheMode
            javaScriptEnabled = uiModel.settingsJavascriptEnabled
            javaScriptCanOpenWindowsAutomatically = true
            allowFileAccess = true
            domStorageEnabled = true
            userAgentString = uiModel.userAgent
            mediaPlaybackRequiresUserGesture = false
        }
        // With no-cache mode, cached content from earlier loads is also dropped.
        if (uiModel.settingsCacheMode == WebSettings.LOAD_NO_CACHE) {
            clearCache(true)
        }
    }

    private fun hideCustomView(view: View) {
        settings.mediaPlaybackRequiresUserGesture = false
        exitFullScreenMode.value = view
        isFullScreen = false
    }

    private fun showCustomView(view: View?) {
        // Playback needs a user gesture while a custom view is shown and is freed again when it is
        // hidden.
        settings.mediaPlaybackRequiresUserGesture = true
        enterFullScreenMode.value = view
        isFullScreen = true
    }
}
