/*
 * Closes the drawer, passes the bypass-feature-locks flag to the presenter's use case, then
 * mirrors it into Compose state.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

/**
 * Set whether to allow all feature locks to be bypassed.
 */
internal suspend fun BypassFeatureLocks(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl,
    event: DebugDrawerUiModel.Enabled.Event,
    bypassFeatureLocksState: MutableState<Boolean>
) {
    drawerState.close()
    // Precondition: event must be the OverrideBiometricLock subtype; any other subtype throws
    // ClassCastException.
    val enable = (event as DebugDrawerUiModel.Enabled.Event.OverrideBiometricLock).enable
    presenter.setBypassFeatureLocksUseCase(enable)
    bypassFeatureLocksState.value = enable
}
