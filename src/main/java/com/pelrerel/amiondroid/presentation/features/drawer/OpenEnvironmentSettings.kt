/*
 * Closes the debug drawer, then navigates to the environment settings screen by route, using the
 * navigator held in the presenter params.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState
import com.pelrerel.amiondroid.presentation.destinations.EnvironmentSettingsScreenDestination

/**
 * Navigate to the Environment Settings screen.
 */
internal suspend fun OpenEnvironmentSettings(drawerState: DrawerState, params: DebugDrawerPresenter.Params) {
    drawerState.close()
    params.navigator.navigate(EnvironmentSettingsScreenDestination.route)
}
