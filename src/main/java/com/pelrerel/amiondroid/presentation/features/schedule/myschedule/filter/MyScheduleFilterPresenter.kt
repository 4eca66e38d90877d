/*
 * Declares the presenter contract for the my-schedule filter screen, built from Params carrying a
 * DestinationsNavigator.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule.filter

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

interface MyScheduleFilterPresenter : Presenter<MyScheduleFilterUiModel, MyScheduleFilterPresenter.Params> {
    data class Params(val navigator: DestinationsNavigator)
}
