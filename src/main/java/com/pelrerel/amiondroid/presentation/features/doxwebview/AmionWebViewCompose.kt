/*
 * Shows a web page under a toolbar, with a progress bar laid over the page's top edge while it
 * loads. The public screen gets a presenter from Koin and wraps its navigation arguments in
 * Params. It then passes the UI model that present returns to the private composable. That
 * composable only reads the model's title, loading flag, progress and web view model, and it sends
 * back taps to the model's event handler.
 */
package com.pelrerel.amiondroid.presentation.features.doxwebview

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.pelrerel.amiondroid.presentation.compose.composables.AmionToolbar
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.features.generalwebview.WebView
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

@Composable
private fun AmionWebView(model: AmionWebViewUiModel) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The toolbar does not navigate by itself: its click is sent as an OnBack event, and the
        // handler decides what happens.
        AmionToolbar(
            title = model.title,
            onClick = {
                model.eventHandler.handle(AmionWebViewUiModel.Event.OnBack)
            }
        )

        Box(
            contentAlignment = Alignment.TopStart
        ) {
            // The web view is placed first in the Box, so the progress indicator added after it is
            // drawn on top of the page's top edge.
            WebView(
                model.generalWebViewUiModel,
                amionColors.current.background.value.toInt()
            )

            if (model.showLoading) {
                // The progress is divided by 100f, so the model's progress is read as a
                // percentage; for example, 45 fills 0.45 of the full-width bar.
                LinearProgressIndicator(
                    progress = { model.progress / 100f },
                    modifier = Modifier.fillMaxWidth(1f),
                    color = amionColors.current.primary
                )
            }
        }
    }
}

@AuthenticatedNavGraph
@Composable
fun AmionWebViewScreen(
    navigator: DestinationsNavigator,
    title: String,
    uri: String,
    injectedJavaScript: String = ""
) {
    val presenter: AmionWebViewPresenter = koinInject()

    // Fresh Params are built and present is called on each recomposition of this screen, using the
    // arguments the screen received.
    AmionWebView(
        presenter.present(
            AmionWebViewPresenter.Params(
                navigator = navigator,
                title = title,
                uri = uri,
                injectedJavascript = injectedJavaScript
            )
        )
    )
}
