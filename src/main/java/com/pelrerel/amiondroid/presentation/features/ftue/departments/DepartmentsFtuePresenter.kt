/*
 * Declares the presenter contract for the departments FTUE screen, typed on DepartmentsFtueUiModel
 * and its own Params.
 */
package com.pelrerel.amiondroid.presentation.features.ftue.departments

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState

interface DepartmentsFtuePresenter : Presenter<DepartmentsFtueUiModel, DepartmentsFtuePresenter.Params> {
    /**
     * Bundles the inputs a presenter receives: a screen typed on DepartmentsFtueUiEvent, the
     * ActivityHelper and the FtueFlowState.
     */
    data class Params(
        val screen: Screen<DepartmentsFtueUiEvent>,
        val activityHelper: ActivityHelper,
        val ftueFlowState: FtueFlowState
    )
}
