package com.pelrerel.amiondroid.presentation.features.error

import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * The error view shown over the current screen, for errors raised outside any one screen (the
 * navigation router's). It stays until Retry is sent through the model's handler.
 */
@Composable
fun ErrorDialog(errorUiModel: ErrorUiModel) {
    // The dismiss request is ignored, so back and outside taps leave the dialog up. Full width
    // removes the platform's dialog margins.
    Dialog(
        onDismissRequest = {},
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        ErrorView(errorUiModel)
    }
}
