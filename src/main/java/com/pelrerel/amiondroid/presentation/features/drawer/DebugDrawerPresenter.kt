/*
 * Defines the debug drawer's presenter contract, which yields a DebugDrawerUiModel from Params
 * holding the navigation controller, snackbar host and current destination.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState

interface DebugDrawerPresenter : Presenter<DebugDrawerUiModel, DebugDrawerPresenter.Params> {

    /**
     * currentDestination is nullable, so implementations must handle having no current
     * destination.
     */
    data class Params(
        val navigator: NavHostController,
        val appSnackbarHostState: AppSnackbarHostState,
        val currentDestination: NavDestination?,
    )
}
