package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import core.DrawerWaiter

internal suspend fun DebugDrawerPresenterImpl.updateForceUpdateEnabled(
    drawerState: DrawerWaiter,
    event: DebugDrawerUiModel.Enabled.Event.EnableForceUpdate,
    isForceUpdateEnabled: MutableState<Boolean>,
) {
    // Waits on the drawer, then persists before updating local state.
    drawerState.await()
    setIsForceUpdateEnabledUseCase(event.enable)
    // Skipped if the use case throws, keeping the toggle matching stored state.
    isForceUpdateEnabled.value = event.enable
}
