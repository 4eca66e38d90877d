/*
 * Builds the classic screen, which shows a web view inside a pull-to-refresh container under a
 * toolbar. ClassicScreen gets a ClassicPresenter from Koin, calls present with the navigator and
 * analytics, and passes the resulting ClassicUiModel down to Classic. Every user action, including
 * screen tracking, reload, settings and swipe refresh, goes back to the presenter as an Event
 * through uiModel.eventHandler. The Loading state shows a shimmer placeholder, Data shows the web
 * view, and any other state draws nothing inside the refresh box.
 */
package com.pelrerel.amiondroid.presentation.features.classic

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.material3.pulltorefresh.PullToRefreshState
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.height
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.graphics.toArgb
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.composables.ContentScaffold
import com.pelrerel.amiondroid.presentation.compose.composables.ShimmerPlaceHolder
import com.pelrerel.amiondroid.presentation.compose.modifiers.onShown
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.lightColorPalette
import com.pelrerel.amiondroid.presentation.compose.utils.createAnalytics
import com.pelrerel.amiondroid.presentation.features.classic.ClassicUiModel.Event
import com.pelrerel.amiondroid.presentation.features.generalwebview.WebView
import com.pelrerel.amiondroid.presentation.features.navigation.ClassicGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator


import org.koin.compose.koinInject

@ClassicGraph(start = true)
@Composable
fun ClassicScreen(navigator: DestinationsNavigator) {
    val presenter = koinInject<ClassicPresenter>()
    val uiModel = presenter.present(
        ClassicPresenter.Params(
            navigator = navigator,
            analytics = createAnalytics(),
        ),
    )
    // The pull-to-refresh spinner is shown only for Data with isRefreshing set, so the Loading
    // state shows its shimmer without a spinner on top.
    Classic(
        uiModel = uiModel,
        showRefreshing = uiModel is ClassicUiModel.Data && uiModel.isRefreshing,
        refreshState = rememberPullToRefreshState(),
    )
}

@Composable
private fun Classic(
    uiModel: ClassicUiModel,
    showRefreshing: Boolean,
    refreshState: PullToRefreshState,
) {
    // Each handler lambda is remembered with uiModel as its key, so it is rebuilt when a new model
    // arrives and always calls the current eventHandler instead of an earlier one.
    val trackScreen = remember(uiModel) { { uiModel.eventHandler.handle(Event.OnTrackScreen) } }
    ContentScaffold(
        modifier = Modifier.onShown(0, trackScreen),
        topBar = {
            AmionToolbar(
                title = uiModel.title,
                navigationIcon = {},
                actions = {
                    val reload =
                        remember(uiModel) { { uiModel.eventHandler.handle(Event.Reload) } }
                    IconButton(onClick = reload) {
                        Icon(
                            imageVector = Icons.Default.Refresh,
                            contentDescription = null,
                        )
                    }

                    val openSettings =
                        remember(uiModel) { { uiModel.eventHandler.handle(Event.OnSettingsClicked) } }
                    IconButton(onClick = openSettings) {
                        Icon(
                            painter = painterResource(R.drawable.ic_settings),
                            contentDescription = null,
                        )
                    }
                },
            )
        },
    ) {
        // A swipe sends OnSwipeRefresh, which is a separate event from the Reload sent by the
        // toolbar button, so the presenter can handle the two differently.
        val onRefresh = remember(uiModel) { { uiModel.eventHandler.handle(Event.OnSwipeRefresh) } }
        // The content is chosen by the model type; a model that is neither Loading nor Data leaves
        // the box empty.
        PullToRefreshBox(
            isRefreshing = showRefreshing,
            onRefresh = onRefresh,
            state = refreshState,
            content = {
                when (uiModel) {
                    is ClassicUiModel.Loading -> ShimmerPlaceHolder()
                    is ClassicUiModel.Data -> ClassicWebView(uiModel)
                    else -> {}
                }
            },
        )
    }
}

@Composable
fun ClassicWebView(uiModel: ClassicUiModel.Data) {
    Box {
        // A verticalScroll parent lets its child take any height, so the WebView needs an explicit
        // height, which is set here to the screen height in dp. Without it, the WebView would have
        // no height limit to fill.
        Column(
            modifier = Modifier
                .background(lightColorPalette.surface)
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            WebView(
                generalWebViewUiModel = uiModel.generalWebViewUiModel,
                webViewBackgroundColor = lightColorPalette.surface.toArgb(),
                modifier = Modifier.height(LocalConfiguration.current.screenHeightDp.dp),
            )
        }

        // The progress bar is declared after the Column in the same Box, so it draws across the
        // top of the web view while showLoading is true. It works separately from the
        // pull-to-refresh spinner.
        if (uiModel.showLoading) {
            LinearProgressIndicator(
                modifier = Modifier
                    .fillMaxWidth(),
                color = AmionColors.current.primary,
                trackColor = AmionColors.current.onBackground,
            )
        }
    }
}
