/*
 * Closes the drawer, sends the install date override flag to the presenter's use case wrapped in
 * its Params, then mirrors the flag into Compose state.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideInstallDateUseCase

/**
 * Set or reset the install date override.
 */
internal suspend fun OverrideInstallDate(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl,
    event: DebugDrawerUiModel.Enabled.Event,
    overrideInstallDateState: MutableState<Boolean>
) {
    drawerState.close()
    // Event must be the OverrideInstallDate subtype, or the cast throws.
    val enable = (event as DebugDrawerUiModel.Enabled.Event.OverrideInstallDate).enable
    presenter.setOverrideInstallDateUseCase(SetOverrideInstallDateUseCase.Params(enable))
    overrideInstallDateState.value = enable
}
