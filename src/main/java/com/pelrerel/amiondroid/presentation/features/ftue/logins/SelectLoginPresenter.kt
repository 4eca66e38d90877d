/*
 * Defines the presenter contract for the login-selection screen. Its Params bundle carries the
 * screen, an activity helper and the FTUE flow state.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.logins

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.compose.bases.UiEvent
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState

interface SelectLoginPresenter : Presenter<SelectLoginUiModel, SelectLoginPresenter.Params> {
    /**
     * Supplied on each present call; the implementation uses it to read events and to navigate.
     */
    data class Params(
        val screen: Screen<UiEvent>,
        val activityHelper: ActivityHelper,
        val ftueFlowState: FtueFlowState,
    )
}
