/*
 * Declares the presenter contract for the first-run add-login screen, which turns Params into an
 * AddNewLoginUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState

interface AddNewLoginPresenter : Presenter<AddNewLoginUiModel, AddNewLoginPresenter.Params> {
    /**
     * Everything present needs from its caller: the screen's events, navigator and analytics, the
     * activity helper, and the shared FTUE flow state.
     */
    data class Params(
        val screen: Screen<UiEvent>,
        val activityHelper: ActivityHelper,
        val ftueFlowState: FtueFlowState,
    )
}
