/*
 * Hosts an Android WebView inside a FrameLayout through AndroidView and configures it from
 * GeneralWebViewUiModel. The WebView and Chrome clients are remembered once. The factory builds
 * the WebView, stores it in the shared `view` holder and loads the uri. The update lambda handles
 * forced reloads, scroll analytics and JavaScript message listeners. Back presses walk the WebView
 * history only while the client has enabled back handling. Once the WebView exists, a visual state
 * callback reports OnLoaded, and disposal detaches the clients.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import androidx.webkit.WebViewClientCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewCompat.WebMessageListener
import androidx.webkit.WebViewFeature

import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect

@Composable
internal fun WebView(
    generalWebViewUiModel: GeneralWebViewUiModel,
    webViewBackgroundColor: Int,
    modifier: Modifier = Modifier,
) {
    // Starts false, so BackHandler does not take back presses until the client passes true to
    // onBackEnabledChange.
    val (backEnabled, onBackEnabledChange) = remember { mutableStateOf(false) }
    // The host must be an Activity, because its window is needed to place fullscreen views on the
    // decor view and to control the system bars.
    val context = LocalContext.current as Activity
    val window = context.window

    // Captured at first composition with no key, so the client keeps this uri even if later models
    // carry a different one.
    val uri = remember { generalWebViewUiModel.uri }
    // Matched against the visual state callback to report when the current load is rendered
    val requestId = remember { mutableLongStateOf((Math.random() * Int.MAX_VALUE).toLong()) }

    // Remembered without keys, so the client keeps the first model's urlOverride, analytics flag
    // and event handler. The lambda passed to it evaluates injectedJavaScript in the given
    // WebView, when the script is non-empty, and logs the result.
    val client = remember {
        GeneralWebViewClient(uri,
                generalWebViewUiModel.urlOverride, onBackEnabledChange, { webview ->
                if (generalWebViewUiModel.injectedJavaScript.isNotEmpty()) {
                    webview?.evaluateJavascript(generalWebViewUiModel.injectedJavaScript) { result ->
                        webview.log("WebView.evaluateJavascript Result: \n script: ${generalWebViewUiModel.injectedJavaScript} \n result: $result")
                    }
                }
            },
                generalWebViewUiModel.supportAnalytics,
                generalWebViewUiModel.eventHandler)
    }
    // The first lambda removes a view from the decor and shows the system bars again. The trailing
    // lambda lays a view over the whole decor and hides the bars.
    val chromeClient = remember {
        GeneralWebChromeClient(generalWebViewUiModel.eventHandler, { view ->
            val decorView = window.decorView as FrameLayout
            decorView.removeView(view)
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            controller.show(WindowInsetsCompat.Type.systemBars())
            controller.show(WindowInsetsCompat.Type.navigationBars())
            controller.show(WindowInsetsCompat.Type.statusBars())
        }) { view ->
            val decorView = window.decorView as FrameLayout
            // -1 is MATCH_PARENT for both width and height, so the view covers the entire window.
            decorView.addView(view, FrameLayout.LayoutParams(-1, -1))
            val controller = WindowInsetsControllerCompat(window, window.decorView)
            // While hidden, the bars reappear only transiently when the user swipes from an edge.
            controller.systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.hide(WindowInsetsCompat.Type.navigationBars())
            controller.hide(WindowInsetsCompat.Type.statusBars())
        }
    }
    // Both keys are themselves remembered without keys, so this holder lasts as long as the
    // composition. The factory writes it, and the back action, lifecycle observer and effects read
    // it.
    val view = remember(client, chromeClient) {
        mutableStateOf<WebView?>(null)
    }

    val factory = remember(webViewBackgroundColor, client, chromeClient, generalWebViewUiModel, view) {
        { context: Context ->
            WebView(context).apply {
                layoutParams = ViewGroup.LayoutParams(-1, -1)
                isFocusable = true
                isFocusableInTouchMode = true
                setBackgroundColor(webViewBackgroundColor)
                webViewClient = client
                webChromeClient = chromeClient
                this.settings.apply {
                    cacheMode = generalWebViewUiModel.settingsCacheMode
                    javaScriptEnabled = generalWebViewUiModel.settingsJavascriptEnabled
                    javaScriptCanOpenWindowsAutomatically = true
                    allowFileAccess = false
                    allowContentAccess = false
                    domStorageEnabled = true
                    userAgentString = generalWebViewUiModel.userAgent
                    mediaPlaybackRequiresUserGesture = false
                    offscreenPreRaster = true
                }
                // With caching turned off, stale cache, form data and history are wiped from the
                // fresh instance before anything loads.
                if (settings.cacheMode == WebSettings.LOAD_NO_CACHE) {
                    clearCache(true)
                    clearFormData()
                    clearHistory()
                }
                // Writing the holder triggers recomposition, which runs the visual-state and
                // dispose effects further down.
                view.value = this
                generalWebViewUiModel.uri?.let {
                    // A new WebView reports a null url, so the first creation always loads a
                    // non-null uri.
                    if (this.url != it) {
                        loadUrl(it)
                    }
                }
            }
            // The WebView must stay the child at index 0, because update casts getChildAt(0).
            FrameLayout(context).apply {
                addView(view.value)
            }
        }
    }

    // Rebuilt only when the model instance changes, so its captured flags are those of the current
    // model.
    val update: (FrameLayout) -> Unit = remember(generalWebViewUiModel) {
        { frameLayout: FrameLayout ->
            val webView = frameLayout.getChildAt(0) as WebView
            // Runs on every update call while the flag is set. A new requestId makes any visual
            // callback from the earlier load stop matching. A null uri loads an empty string.
            if (generalWebViewUiModel.forceReload) {
                webView.clearCache(true)
                webView.clearFormData()
                webView.clearHistory()
                requestId.longValue = (Math.random() * Int.MAX_VALUE).toLong()
                webView.loadUrl(generalWebViewUiModel.uri ?: "")
            }
            if (generalWebViewUiModel.supportAnalytics) {
                webView.apply {
                    // Each update call replaces the previous scroll listener instead of adding
                    // another one.
                    setOnScrollChangeListener({ _, _, _, _, _ ->
                        webView.sendPageOffsets()
                    })
                }
            }

            generalWebViewUiModel.webMessagesUiModel?.let { webMessagesUiModel ->
                if (WebViewFeature.isFeatureSupported(WebViewFeature.WEB_MESSAGE_LISTENER)) {
                    // For each configured message, the old listener under that JavaScript object
                    // name is removed first, so repeated update calls replace the listener rather
                    // than register the name twice.
                    for (message in webMessagesUiModel.messages) {
                        val listener = WebMessageListener { _, incoming, _, _, _ ->
                            incoming.data?.let { data ->
                                when (message) {
                                    WebMessageObject.AnalyticsMessage -> WebMessageEvent.AnalyticsMessageEvent(data)
                                    WebMessageObject.DismissMessage -> WebMessageEvent.DismissEvent
                                    WebMessageObject.ResizeWebMessage -> WebMessageEvent.ResizeMessageEvent(data)
                                    WebMessageObject.TouchZonesMessage -> WebMessageEvent.TouchZonesMessageEvent(data)
                                }?.let {
                                    webMessagesUiModel.eventHandler.handle(it)
                                }
                            }
                        }

                        WebViewCompat.removeWebMessageListener(webView, message.jsObjectName)
                        WebViewCompat.addWebMessageListener(webView, message.jsObjectName, message.allowedOriginRules, listener)
                    }
                }
            }
        }
    }
    AndroidView(factory = factory, modifier = modifier, update = update)

    val backAction =
            remember(view) {
                {
                    // After going back, canGoBack is re-read so the handler turns itself off on
                    // the first history entry.
                    view.value?.goBack()
                    onBackEnabledChange(view.value?.canGoBack() ?: false)
                }
            }
    BackHandler(backEnabled, backAction)

    if (generalWebViewUiModel.supportAnalytics) {
        // Registered only when analytics is supported. Each ON_RESUME calls impressionIdChanged on
        // the current WebView, if one exists.
        val observer: (Lifecycle.Event) -> Unit = remember(view) {
            { event: Lifecycle.Event ->
                when (event) {
                    Lifecycle.Event.ON_RESUME -> view.value?.let {
                        it.impressionIdChanged()
                    }
                    else -> {
                    }
                }
            }
        }
        LifecycleEffect(observer)
    }

    // Posted once per WebView instance and requestId; onComplete only reports
    // OnLoaded when its id still matches the current requestId, which forceReload replaces before
    // each reload.
    view.value?.let {
        // Keyed on the instance and requestId, so a forced reload relaunches the effect and posts
        // a callback carrying the new id.
        LaunchedEffect(it, requestId.longValue) {
            it.postVisualStateCallback(requestId.longValue, object : WebView.VisualStateCallback() {
                override fun onComplete(visualStateRequestId: Long) {
                    if (requestId.longValue == visualStateRequestId) {
                        generalWebViewUiModel.eventHandler.handle.invoke(GeneralWebViewUiModel.Event.OnLoaded)
                    }
                }
            })
        }
        // On disposal, loading stops and the remembered clients are detached. A bare
        // WebViewClientCompat replaces the view client, so the remembered client's callbacks no
        // longer fire.
        DisposableEffect(it) {
            onDispose {
                it.stopLoading()
                it.webChromeClient = null
                it.webViewClient = WebViewClientCompat()
            }
        }
    }
}
