/*
 * The PRA activity's UI state holds only the bottom navigation model, which defaults to a new
 * BottomNavUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import com.pelrerel.amiondroid.presentation.bases.UiState
import com.pelrerel.amiondroid.presentation.features.navigation.NavigationUiState

data class PRAActivityUiState(
    val bottomNavUiModel: NavigationUiState.BottomNavUiModel = NavigationUiState.BottomNavUiModel()
) : UiState
