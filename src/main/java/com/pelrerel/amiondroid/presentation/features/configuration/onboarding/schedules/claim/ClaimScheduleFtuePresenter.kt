/*
 * Declares the presenter contract for the claim-schedule screen by binding the shared Presenter
 * base to ClaimScheduleFtueUiModel as its output type and Params as its input.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.claim

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.tracker.analytics.Analytics
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface ClaimScheduleFtuePresenter :
    Presenter<ClaimScheduleFtueUiModel, ClaimScheduleFtuePresenter.Params> {
    /**
     * Params bundles the navigator, analytics, snackbar host and a nullable login username; a data
     * class, so Params with equal fields compare equal.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val analytics: Analytics,
        val appSnackbarHostState: AppSnackbarHostState,
        val loginUsername: String?,
    )
}
