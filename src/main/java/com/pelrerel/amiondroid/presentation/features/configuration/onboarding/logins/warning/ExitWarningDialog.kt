/*
 * Shows the exit warning only while the model is Displayed, and draws nothing while it is Hidden.
 * Every user action becomes an event sent through the model's events handler. The dialog never
 * hides itself, so the presenter that built the model decides what happens next.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.logins.warning

import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.compose.composables.AlertDialogScaffold

@Composable
fun ExitWarningDialog(uiModel: ExitWarningUiModel) {
    // Hidden renders nothing here and sends none of its events.
    when (uiModel) {
        is ExitWarningUiModel.Displayed -> ExitWarningContent(uiModel)
        is ExitWarningUiModel.Hidden -> {}
    }
}

@Composable
fun ExitWarningContent(uiModel: ExitWarningUiModel.Displayed) {
    // Back press or a tap outside the dialog is treated like the Continue button. Keying remember
    // on uiModel rebuilds the lambda whenever a new model arrives, so it never calls a stale
    // handler.
    val onCloseDialog = remember(uiModel) {
        { uiModel.events.handle(ExitWarningUiModel.Displayed.Event.OnContinue) }
    }

    Dialog(
        onDismissRequest = onCloseDialog,
        properties = DialogProperties()
    ) {
        // Both buttons only report events, and closing happens when the next model comes back
        // Hidden.
        AlertDialogScaffold(
            title = stringResource(R.string.exit_title),
            buttons = {
                TextButton(
                    onClick = remember(uiModel) {
                        { uiModel.events.handle(ExitWarningUiModel.Displayed.Event.OnExit) }
                    }
                ) {
                    Text(text = stringResource(id = R.string.exit))
                }
                TextButton(
                    onClick = remember(uiModel) {
                        { uiModel.events.handle(ExitWarningUiModel.Displayed.Event.OnContinue) }
                    }
                ) {
                    // This label belongs to the same OnContinue event that dismissal sends.
                    Text(text = stringResource(id = R.string.desktop_continue))
                }
            },
            content = {
                Text(
                    text = stringResource(R.string.continue_message),
                    textAlign = TextAlign.Center
                )
            }
        )
    }
}
