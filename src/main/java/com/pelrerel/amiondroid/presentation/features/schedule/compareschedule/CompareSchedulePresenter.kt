/*
 * Declares the presenter contract for the compare-schedule screen by typing the shared Presenter
 * base with this screen's UI model and its Params.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.compareschedule

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

internal interface CompareSchedulePresenter : Presenter<CompareScheduleUiModel, CompareSchedulePresenter.Params> {

    /**
     * Params carries a navigator, a staffId and a subtitle string into the presenter.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val staffId: Long,
        val subtitle: String,
    )
}
