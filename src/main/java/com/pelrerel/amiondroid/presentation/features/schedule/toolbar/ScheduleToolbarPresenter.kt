/*
 * Declares the toolbar presenter contract, in which present turns Params into a
 * ScheduleToolbarUiModel.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.toolbar

import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator

import java.time.LocalDate

interface ScheduleToolbarPresenter : Presenter<ScheduleToolbarUiModel, ScheduleToolbarPresenter.Params> {
    /**
     * Inputs supplied by the caller: compareMode hides the settings and filter buttons, and
     * onDateChange is called with today's date when Today is clicked.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val currentSelectedDate: LocalDate,
        val compareMode: Boolean,
        val subtitle: String,
        val onDateChange: (LocalDate) -> Unit,
    )
}
