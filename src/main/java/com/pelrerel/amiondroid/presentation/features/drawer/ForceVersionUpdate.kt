/*
 * Closes the debug drawer, then triggers the presenter's force-version-update use case, which
 * takes no arguments.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState

/**
 * Forces a version update.
 */
internal suspend fun ForceVersionUpdate(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl
) {
    drawerState.close()
    presenter.setForceVersionUpdateUseCase()
}
