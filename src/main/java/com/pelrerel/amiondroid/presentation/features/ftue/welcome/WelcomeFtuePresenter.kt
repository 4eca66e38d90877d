/*
 * Declares the welcome step's presenter contract: a Presenter over the generic UiModel, set up
 * through a Params bundle.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.welcome

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiModel
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState

interface WelcomeFtuePresenter : Presenter<UiModel, WelcomeFtuePresenter.Params> {

    /**
     * Groups what WelcomeFtueScreen passes to present(): the event-carrying screen, the Activity
     * wrapper and the caller's FTUE flow state.
     */
    data class Params(
        val screen: Screen<WelcomeFtueUiEvent>,
        val activityHelper: ActivityHelper,
        val ftueFlowState: FtueFlowState
    )
}
