/*
 * Defines the presenter contract for the groups step of the first-time flow. Params bundles the
 * screen (its events and navigator), the activity helper and the shared FtueFlowState.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.groups

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState

interface GroupsFtuePresenter : Presenter<GroupsFtueUiModel, GroupsFtuePresenter.Params> {
    data class Params(
        val screen: Screen<UiEvent>,
        val activityHelper: ActivityHelper,
        val ftueFlowState: FtueFlowState
    )
}
