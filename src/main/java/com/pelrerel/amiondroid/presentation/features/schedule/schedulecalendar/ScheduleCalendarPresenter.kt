/*
 * Defines the contract for a presenter that turns calendar inputs into a ScheduleCalendarUiModel,
 * with every input bundled into one Params value.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar

import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.account.usecases.RangeResult
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

interface ScheduleCalendarPresenter : Presenter<ScheduleCalendarUiModel, ScheduleCalendarPresenter.Params> {

    /**
     * Params holds only read-only values, so a changed date is reported through onDateChange
     * rather than written back; shifts are looked up by their calendar day.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val currentSelectedDate: LocalDate,
        val isEnabled: Boolean,
        val ranges: RangeResult,
        val shifts: Map<LocalDate, List<BaseShift>>,
        val onDateChange: (LocalDate) -> Unit,
    )
}
