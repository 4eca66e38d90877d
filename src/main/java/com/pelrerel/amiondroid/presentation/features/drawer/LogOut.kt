/*
 * Closes the debug drawer, then runs the presenter's log out use case.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState

/**
 * Perform a log out.
 */
internal suspend fun LogOut(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl
) {
    drawerState.close()
    presenter.logOutUseCase()
}
