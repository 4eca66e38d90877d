/*
 * Presenter contract for the bottom navigation bar, producing BottomNavUiModel from Params that
 * bundle the nav controller, snackbar host and current destination, which may be null.
 */
package com.pelrerel.amiondroid.presentation.features.navigation.bottomNav

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState

interface BottomNavPresenter : Presenter<BottomNavUiModel, BottomNavPresenter.Params> {
    data class Params(
        val navHostController: NavHostController,
        val appSnackbarHostState: AppSnackbarHostState,
        val currentDestination: NavDestination?,
    )
}
