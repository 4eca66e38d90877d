package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState

/**
 * Given the parameters and how to manage user events, be able to emit ui state and ui effects, as well as do work
 * to facilitate displaying ui state and handling user events.
 */
interface AddSchedulesPresenter : Presenter<AddSchedulesUiModel, AddSchedulesPresenter.Params> {
    /**
     * Everything the presenter needs per run: the screen it emits to and receives
     * AddSchedulesUiEvent from, the ActivityHelper for activity-level work, and the FtueFlowState
     * shared across the first-time flow.
     */
    data class Params(
        val screen: Screen<AddSchedulesUiEvent>,
        val activityHelper: ActivityHelper,
        val ftueFlowState: FtueFlowState
    )
}
