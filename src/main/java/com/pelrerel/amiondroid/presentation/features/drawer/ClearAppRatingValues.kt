/*
 * Closes the debug drawer, then clears stored app rating values through the presenter's use case.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState

/**
 * Clears the stored app rating values.
 */
internal suspend fun ClearAppRatingValues(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl
) {
    drawerState.close()
    presenter.clearAppRatingValuesUseCase()
}
