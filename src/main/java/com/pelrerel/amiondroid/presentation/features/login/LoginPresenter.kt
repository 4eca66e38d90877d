/*
 * Declares the login presenter contract: a Presenter that yields a LoginUiModel from Params.
 */
package com.pelrerel.amiondroid.presentation.features.login

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface LoginPresenter : Presenter<LoginUiModel, LoginPresenter.Params> {
    /**
     * Bundles the analytics, navigator and snackbar host the presenter needs, with data-class
     * value equality.
     */
    data class Params(
        val analytics: Analytics,
        val navigator: DestinationsNavigator,
        val appSnackbarHostState: AppSnackbarHostState,
    )
}
