/*
 * Closes the drawer, passes the stop-continuous-ads flag to the presenter's use case, then mirrors
 * it into Compose state.
 */
package com.pelrerel.amiondroid.presentation.features.drawer

import androidx.compose.runtime.MutableState
import androidx.compose.material3.DrawerState

/**
 * Sets whether continuous ads are stopped.
 */
internal suspend fun StopContinuousAds(
    drawerState: DrawerState,
    presenter: DebugDrawerPresenterImpl,
    event: DebugDrawerUiModel.Enabled.Event,
    stopContinuousAdsState: MutableState<Boolean>
) {
    drawerState.close()
    val enable = (event as DebugDrawerUiModel.Enabled.Event.StopContinuousAds).enable
    presenter.setStopContinuousAdsUseCase(enable)
    // Set last, so if the use case throws, the state keeps its old value.
    stopContinuousAdsState.value = enable
}
