/*
 * Follows the same order as the force-update handler: close the drawer, store the optional-update
 * choice, then update the caller's state so the toggle matches.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

internal suspend fun DebugDrawerPresenterImpl.updateOptionalUpdateEnabled(
    drawerState: DrawerState,
    event: DebugDrawerUiModel.Enabled.Event.EnableOptionalUpdate,
    isOptionalUpdateEnabled: MutableState<Boolean>,
) {
    drawerState.close()
    setOptionalUpdateEnabledUseCase(event.enable)
    isOptionalUpdateEnabled.value = event.enable
}
