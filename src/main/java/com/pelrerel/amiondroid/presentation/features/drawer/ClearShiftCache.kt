package com.pelrerel.amiondroid.presentation.features.drawer

import core.DrawerWaiter

internal suspend fun DebugDrawerPresenterImpl.clearShiftCache(
    drawerState: DrawerWaiter,
) {
    // Waits on the drawer before clearing the shift cache.
    drawerState.await()
    clearShiftCacheUseCase()
}
