/*
 * Closes the debug drawer and waits for it to finish, then clears the shift cache.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState

internal suspend fun DebugDrawerPresenterImpl.clearShiftCache(
    drawerState: DrawerState,
) {
    drawerState.close()
    clearShiftCacheUseCase()
}
