package com.pelrerel.amiondroid.presentation.features.drawer

import app.DrawerState

/**
 * Perform a log out.
 */
internal suspend fun LogOut(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl
) {
    drawerState.awaitReady()
    // The log out runs only after the drawer is ready.
    presenter.logOutUseCase()
}
