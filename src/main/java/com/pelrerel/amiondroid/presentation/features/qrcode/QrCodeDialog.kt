/*
 * Shows the sign-in prompt dialog on the authenticated nav graph: a title row with a QR code icon,
 * plus a decline button and a sign-in button. A QrCodePresenter is injected through Koin and given
 * the navigator, the app snackbar host and the nonce. Each button press is passed to the returned
 * ui model's event handler as NotNow or SignIn, so what either choice does is decided by the
 * presenter, not here.
 */
package com.pelrerel.amiondroid.presentation.features.qrcode

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource

import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold
import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.spacingExtraLarge
import com.pelrerel.amiondroid.presentation.compose.theme.spacingLarge
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState
import com.pelrerel.amiondroid.presentation.features.navigation.AuthenticatedNavGraph
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import org.koin.compose.koinInject

@Composable
@AuthenticatedNavGraph
fun QrCodeDialog(navigator: DestinationsNavigator, nonce: String) {
    // Read from the composition local here because the presenter receives the snackbar host
    // through Params rather than reading it itself.
    val appSnackbarHostState = LocalAppSnackbarHostState.current
    val presenter = koinInject<QrCodePresenter>()
    // Runs on every recomposition with a new Params; the returned model supplies the event handler
    // that both buttons use.
    val uiModel = presenter.present(QrCodePresenter.Params(navigator, appSnackbarHostState, nonce))

    // The two lambdas are passed by position: the first builds the title row and the second builds
    // the action buttons.
    AlertDialogScaffold(
        {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_qrcode),
                    contentDescription = null,
                    tint = amionColors.current.primary
                )
                Text(
                    text = stringResource(R.string.qr_code_dialog_title),
                    modifier = Modifier.padding(
                        top = spacingExtraLarge,
                        start = spacingLarge,
                        end = spacingLarge
                    ),
                    style = typography.titleMedium
                )
            }
        },
        {
            // The negative button is placed before the positive one, and each sends exactly one
            // event per click.
            TextButton(onClick = { uiModel.eventHandler.handle(QrCodeUiModel.Event.NotNow) }) {
                Text(stringResource(R.string.qr_code_dialog_negative))
            }
            TextButton(onClick = { uiModel.eventHandler.handle(QrCodeUiModel.Event.SignIn) }) {
                Text(stringResource(R.string.qr_code_dialog_positive))
            }
        },
    )
}
