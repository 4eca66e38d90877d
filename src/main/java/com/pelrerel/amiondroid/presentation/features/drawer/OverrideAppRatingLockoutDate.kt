/*
 * Closes the drawer, sends the rating lockout override flag to the presenter's use case wrapped in
 * its Params, then mirrors the flag into Compose state.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.SetOverrideAppRatingLockoutDateUseCase

/**
 * Sets or resets the rating lockout date override.
 */
internal suspend fun OverrideAppRatingLockout(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl,
    event: DebugDrawerUiModel.Enabled.Event,
    overrideRatingLockoutState: MutableState<Boolean>
) {
    drawerState.close()
    // Event must be the OverrideAppRatingLockout subtype, or the cast throws ClassCastException.
    val enable = (event as DebugDrawerUiModel.Enabled.Event.OverrideAppRatingLockout).enable
    presenter.setOverrideAppRatingLockoutDateUseCase(SetOverrideAppRatingLockoutDateUseCase.Params(enable))
    overrideRatingLockoutState.value = enable
}
