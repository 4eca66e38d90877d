/*
 * Renders the what's-new screen in Compose. WhatsNewScreen gets a presenter from Koin, calls
 * present with the navigator, and hands the resulting model to WhatsNewCompare. WhatsNewCompare
 * draws a centered column with a title, an image, body text and one button. The button sends
 * OnCancel through the model's event handler, so navigation stays inside the presenter. The
 * preview renders the same layout with a handler that ignores events.
 */
package com.pelrerel.amiondroid.presentation.features.whatsnew

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.AmionTheme
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.features.whatsnew.WhatsNewUiModel.Event
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * Stateless layout that reads its strings and image from resources and reports back only through
 * uiModel.eventHandler, which lets the preview pass a dummy model.
 */
@Composable
private fun WhatsNewCompare(uiModel: WhatsNewUiModel) {
    Column(
        Modifier
            .padding(top = spacingExtraLarge)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Text(
            modifier = Modifier.padding(bottom = spacingLarge),
            text = stringResource(R.string.whats_new_title),
            textAlign = TextAlign.Center,
            style = typography.titleLarge
        )
        // FillWidth scales the image to the padded column width and keeps its aspect ratio, so its
        // height follows the screen width.
        Image(
            painter = painterResource(id = com.pelrerel.amiondroid.presentation.R.drawable.whats_new),
            modifier = Modifier.padding(horizontal = spacingExtraLarge).fillMaxWidth(),
            contentDescription = "new dark mode layout",
            contentScale = ContentScale.FillWidth
        )
        Text(
            modifier = Modifier.padding(
                bottom = spacingExtraLarge,
                top = spacingLarge,
            ),
            text = stringResource(R.string.whats_new_body),
            color = amionColors.current.onSurface,
            textAlign = TextAlign.Center,
            style = typography.titleMedium,
        )
        Row(Modifier.padding(bottom = spacingLarge)) {
            // RoundedCornerShape(50) rounds each corner by half the button's height, which gives
            // pill-shaped ends.
            Button(
                shape = RoundedCornerShape(50),
                onClick = { uiModel.eventHandler.handle(Event.OnCancel) }
            ) { Text(text = stringResource(com.pelrerel.amiondroid.presentation.R.string.whats_new_negative)) }
        }
    }
}

@Composable
fun WhatsNewScreen(navigator: DestinationsNavigator) {
    // The presenter is resolved through Koin by its interface type.
    val presenter: WhatsNewPresenter = koinInject()
    // present runs on each recomposition, which rebuilds the model and its handler around the
    // current navigator.
    val model = presenter.present(WhatsNewPresenter.Params(navigator))
    WhatsNewCompare(model)
}

@Composable
@Preview
fun previewWhatsNew() = AmionTheme {
    // The empty handler ignores every event, so clicking the button in the preview does nothing.
    WhatsNewCompare(WhatsNewUiModel(EventHandler { }))
}
