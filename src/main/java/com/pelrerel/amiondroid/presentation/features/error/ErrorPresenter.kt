/*
 * Defines the contract that turns a navigator, an error type and an optional throwable into an
 * ErrorUiModel for the error screen.
 */
package com.pelrerel.amiondroid.presentation.features.error

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface ErrorPresenter : Presenter<ErrorUiModel, ErrorPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val type: ErrorType,
        val throwable: Throwable?,
    )
}
