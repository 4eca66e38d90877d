/*
 * Hosts an Android WebView inside Compose and drives it from a GeneralWebViewUiModel.Data. The
 * navigation client reports whether back is possible, and that flag gates a BackHandler. The
 * chrome client's two callbacks add or remove a fullscreen custom view on the window's decor view
 * and show or hide the system bars. The factory configures the view once, while update reloads it
 * when the URL changes or forceReload is set. The created view is kept in state so back handling,
 * resume events and disposal can reach it.
 */
package com.pelrerel.amiondroid.presentation.features.generalwebview.compose

import android.annotation.SuppressLint
import android.app.Activity
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.Lifecycle
import com.pelrerel.amiondroid.presentation.compose.EventProducer
import com.pelrerel.amiondroid.presentation.compose.StableEventFlow
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.compose.utils.LifecycleEffect

@SuppressLint("SetJavaScriptEnabled")
@Composable
fun Web(
    uiModel: GeneralWebViewUiModel.Data,
    events: EventProducer<UiEvent>
) {
    // Set by the client's callback; while false the BackHandler is off, so system back leaves the
    // screen instead of walking page history.
    var backEnabled by remember { mutableStateOf(false) }
    // Requires the composition's context to be an Activity; any other context fails this cast.
    val window = (LocalContext.current as Activity).window
    // Captured once, so the client keeps the first URI even if later models carry another.
    val uri = remember { uiModel.uri }
    val client = remember { GeneralWebViewClient(
        uri,
        uiModel.overrideList,
        uiModel.allowList,
        { backEnabled = it },
        uiModel.supportAnalytics,
        events
    ) }

    val chromeClient = remember {
        GeneralWebChromeClient(
            events,
            {
                // Leaving fullscreen content: detach the custom view and bring the system bars back
                val decorView = window.decorView
                (decorView as FrameLayout).removeView(it)
                WindowCompat.getInsetsController(window, window.decorView).run {
                    show(WindowInsetsCompat.Type.systemBars())
                    show(WindowInsetsCompat.Type.navigationBars())
                    show(WindowInsetsCompat.Type.statusBars())
                }
            },
            {
                // Entering fullscreen content: attach the custom view over everything and hide the system bars
                val decorView = window.decorView
                (decorView as FrameLayout).addView(
                    it,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )

                WindowCompat.getInsetsController(window, window.decorView).run {
                    // While the bars are hidden, a swipe from the edge shows them briefly without
                    // leaving fullscreen.
                    systemBarsBehavior = WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
                    hide(WindowInsetsCompat.Type.systemBars())
                    hide(WindowInsetsCompat.Type.navigationBars())
                    hide(WindowInsetsCompat.Type.statusBars())
                }
            }
        )
    }

    // Filled by the factory and null until then, so back, resume and disposal code do nothing
    // before the view exists.
    var webView by remember(key1 = client, key2 = chromeClient) { mutableStateOf<WebView?>(null) }
    AndroidView(factory = {
        WebView(it).apply {
            layoutParams = android.view.ViewGroup.LayoutParams(
                android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                android.view.ViewGroup.LayoutParams.MATCH_PARENT
            )
            isFocusable = true
            isFocusableInTouchMode = true
            webViewClient = client
            webChromeClient = chromeClient
            settings.apply {
                cacheMode = uiModel.settingsCacheMode
                javaScriptEnabled = uiModel.settingsJavascriptEnabled
                javaScriptCanOpenWindowsAutomatically = true
                allowFileAccess = true
                domStorageEnabled = true
                userAgentString = uiModel.userAgent
                mediaPlaybackRequiresUserGesture = false
            }
            // With caching off, also wipe cache, form data and history left from earlier use
            // before the first load.
            if (settings.cacheMode == WebSettings.LOAD_NO_CACHE) {
                clearCache(true)
                clearFormData()
                clearHistory()
            }
            // Writing state here triggers a recomposition, and in that pass the DisposableEffect
            // below gets registered.
            webView = this
        }
    }, update = {
        uiModel.uri?.let { uri ->
            if (it.url != uri) {
                // The check compares against the view's current url, so equal URLs skip a reload
                // on each recomposition. If the page has moved to another address, the next update
                // loads uiModel.uri again.
                it.loadUrl(uri)
            }
        }
        if (uiModel.forceReload) {
            // Runs on every update while forceReload stays true, each time wiping cache, form data
            // and history before reloading.
            it.clearCache(true)
            it.clearFormData()
            it.clearHistory()
            it.loadUrl(uiModel.uri ?: "")
        }
        if (uiModel.supportAnalytics) {
            // A view keeps one scroll listener, so setting it on each update replaces the old one
            // rather than stacking.
            it.setOnScrollChangeListener { _, _, _, _, _ ->
                it.sendPageOffsets()
            }
        }
    })
    
    BackHandler(enabled = backEnabled) {
        webView?.goBack()
        // Recomputed after stepping back, so the handler turns itself off once the history is used
        // up.
        backEnabled = webView?.canGoBack() ?: false
    }

    if (uiModel.supportAnalytics) {
        val coroutineScope = rememberCoroutineScope()
        val lifecycle = remember { StableEventFlow<Lifecycle.Event>(coroutineScope) }
        lifecycle.collect {
            if (it == Lifecycle.Event.ON_RESUME)
                webView?.let { webview ->
                    webview.impressionIdChanged()
                }
        }
        LifecycleEffect(lifecycle)
    }

    webView?.let {
        // Keyed on the WebView instance, so when it leaves composition WebViewDispose detaches its
        // clients.
        DisposableEffect(key1 = it) {
            WebViewDispose(it)
        }
    }
}

@Composable
fun WebView(
    generalWebViewUiModel: GeneralWebViewUiModel,
    events: EventProducer<UiEvent>
) {
   // Only the Data state renders a page; any other model shows nothing.
   when (generalWebViewUiModel) {
       is GeneralWebViewUiModel.Data -> Web(generalWebViewUiModel, events)
       else -> {}
   }
}
