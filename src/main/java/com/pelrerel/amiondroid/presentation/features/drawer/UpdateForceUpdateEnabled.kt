/*
 * Closes the debug drawer, passes the force-update choice to its use case, then copies the same
 * value into the caller's toggle state.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

internal suspend fun DebugDrawerPresenterImpl.updateForceUpdateEnabled(
    drawerState: DrawerState,
    event: DebugDrawerUiModel.Enabled.Event.EnableForceUpdate,
    isForceUpdateEnabled: MutableState<Boolean>,
) {
    drawerState.close()
    setIsForceUpdateEnabledUseCase(event.enable)
    isForceUpdateEnabled.value = event.enable
}
