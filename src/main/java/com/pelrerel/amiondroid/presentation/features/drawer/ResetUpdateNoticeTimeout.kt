/*
 * Closes the debug drawer first, then resets the update notice timeout through its use case.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.material3.DrawerState

internal suspend fun DebugDrawerPresenterImpl.resetUpdateNoticeTimeout(
    drawerState: DrawerState,
) {
    drawerState.close()
    resetUpdateNoticeTimeoutUseCase()
}
