/*
 * Declares a presenter that yields SettingsUiModel for a given Params, which groups the navigator,
 * snackbar host state, analytics and clipboard provider supplied by the caller.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.compose.utils.ClipboardProvider
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface SettingsPresenter : Presenter<SettingsUiModel, SettingsPresenter.Params> {

    /**
     * As a data class, two Params with equal members compare equal.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val appSnackbarHostState: AppSnackbarHostState,
        val analytics: Analytics,
        val clipboard: ClipboardProvider
    )
}
