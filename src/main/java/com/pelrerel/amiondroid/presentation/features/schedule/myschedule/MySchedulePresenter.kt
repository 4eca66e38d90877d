/*
 * Declares the presenter contract for the my-schedule screen, producing MyScheduleUiModel from
 * Params that carry a DestinationsNavigator.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface MySchedulePresenter : Presenter<MyScheduleUiModel, MySchedulePresenter.Params> {
    data class Params(val navigator: DestinationsNavigator)
}
