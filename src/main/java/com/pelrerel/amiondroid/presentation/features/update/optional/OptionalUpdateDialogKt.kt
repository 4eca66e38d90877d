/*
 * Shows an optional app update dialog with a logo and headline as its title, a description as its
 * body, and two buttons. The composable gets a presenter from Koin, passes it the navigator
 * through Params, and draws the model it returns. Both buttons only send events to the model's
 * event handler, so what happens on either choice is decided by the presenter.
 */
package com.pelrerel.amiondroid.presentation.features.update.optional

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.AmionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography as Typography
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingStandard
import com.ramcosta.composedestinations.annotation.RootNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import org.koin.compose.koinInject

/**
 * Marked as a destination in the root navigation graph, so it is opened through the navigator
 * rather than called directly.
 */
@RootNavGraph
@Composable
fun OptionalUpdateDialog(
    navigator: DestinationsNavigator,
) {
    // The concrete presenter comes from Koin; only its interface is used here.
    val presenter = koinInject<OptionalUpdatePresenter>()
    // Called on every recomposition with a fresh Params wrapping the navigator.
    val model = presenter.present(
        OptionalUpdatePresenter.Params(navigator)
    )

    AlertDialogScaffold(
        title = {
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The logo is decorative, so contentDescription is null and screen readers skip
                // it.
                Image(
                    painter = painterResource(R.drawable.ic_amion_logo_circle),
                    contentDescription = null,
                    modifier = Modifier.padding(all = spacingStandard),
                )
                // The headline is centred across the full-width column.
                Text(
                    text = stringResource(R.string.app_update_available),
                    modifier = Modifier.padding(horizontal = spacingLarge),
                    textAlign = TextAlign.Center,
                    style = Typography.titleMedium,
                )
            }
        },
        buttons = {
            TextButton(
                onClick = { model.eventHandler.handle(OptionalUpdateUiModel.Event.OnDismiss) }
            ) {
                // The "later" choice sends OnDismiss.
                Text(text = stringResource(R.string.do_this_later))
            }
            Spacer(modifier = Modifier.width(spacingStandard))
            TextButton(
                onClick = { model.eventHandler.handle(OptionalUpdateUiModel.Event.OnCTAClicked) }
            ) {
                // The "update now" choice sends OnCTAClicked.
                Text(text = stringResource(R.string.update_now))
            }
        },
        content = {
            Text(
                text = stringResource(R.string.app_update_available_description),
                modifier = Modifier.padding(vertical = spacingExtraLarge),
                color = AmionColors.current.onSurface,
                style = Typography.titleMedium,
            )
        }
    )
}
