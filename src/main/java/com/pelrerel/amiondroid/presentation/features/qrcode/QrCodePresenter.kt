/*
 * Defines the presenter contract behind the QR code dialog, which turns Params into a
 * QrCodeUiModel. Params bundles what the dialog collects from its composition: the navigator, the
 * snackbar host and the nonce.
 */
package com.pelrerel.amiondroid.presentation.features.qrcode

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface QrCodePresenter : Presenter<QrCodeUiModel, QrCodePresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val appSnackbarHostState: AppSnackbarHostState,
        val nonce: String,
    )
}
