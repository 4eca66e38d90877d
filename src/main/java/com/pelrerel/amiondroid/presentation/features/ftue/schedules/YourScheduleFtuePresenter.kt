package com.pelrerel.amiondroid.presentation.features.ftue.schedules

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.pelrerel.amiondroid.presentation.compose.bases.Screen
import com.pelrerel.amiondroid.presentation.features.ftue.ActivityHelper
import com.pelrerel.amiondroid.presentation.features.ftue.FtueFlowState

/**
 * Presenter interface for the Your Schedule FTUE screen.
 *
 * @see [Presenter]
 */
interface YourScheduleFtuePresenter : Presenter<YourScheduleFtueUiModel, YourScheduleFtuePresenter.Params> {
    /**
     * Parameters for the Your Schedule FTUE Presenter, required for initializing the presenter.
     *
     * @property screen The screen we are presenting for.
     * @property activityHelper The activity helper.
     * @property ftueFlowState The state of the FTUE flow.
     */
    data class Params(
        val screen: Screen<YourScheduleFtueUiEvent>,
        val activityHelper: ActivityHelper,
        val ftueFlowState: FtueFlowState,
    )
}
