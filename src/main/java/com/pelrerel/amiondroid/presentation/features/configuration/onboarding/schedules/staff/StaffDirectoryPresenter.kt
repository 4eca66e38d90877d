/*
 * Declares the presenter contract for the staff directory screen: it turns Params, the navigator
 * and app snackbar host supplied by the screen, into a StaffDirectoryUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.configuration.onboarding.schedules.staff

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface StaffDirectoryPresenter : Presenter<StaffDirectoryUiModel, StaffDirectoryPresenter.Params> {
    data class Params(
        val navigator: DestinationsNavigator,
        val appSnackbarHostState: AppSnackbarHostState
    )
}
