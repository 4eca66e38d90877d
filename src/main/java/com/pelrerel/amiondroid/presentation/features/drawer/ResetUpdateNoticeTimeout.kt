package com.pelrerel.amiondroid.presentation.features.drawer

import core.DrawerWaiter

internal suspend fun DebugDrawerPresenterImpl.resetUpdateNoticeTimeout(
    drawerState: DrawerWaiter,
) {
    // Waits on the drawer before resetting the timeout.
    drawerState.await()
    resetUpdateNoticeTimeoutUseCase()
}
