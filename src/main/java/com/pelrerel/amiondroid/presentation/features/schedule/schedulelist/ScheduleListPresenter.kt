/*
 * Declares the schedule list's presenter contract, producing a ScheduleListUiModel from a Params
 * bundle of navigation, date, range, shift and callback inputs.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulelist

import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.account.usecases.RangeResult
import com.pelrerel.amiondroid.presentation.compose.bases.Presenter
import com.ramcosta.composedestinations.navigation.DestinationsNavigator
import java.time.LocalDate

interface ScheduleListPresenter : Presenter<ScheduleListUiModel, ScheduleListPresenter.Params> {
    /**
     * Shifts are grouped by date. The selected date arrives as a value, and changes leave through
     * onDateChange.
     */
    data class Params(
        val navigator: DestinationsNavigator,
        val currentSelectedDate: LocalDate,
        val ranges: RangeResult,
        val isEnabled: Boolean,
        val shifts: Map<LocalDate, List<BaseShift>>,
        val onDateChange: (LocalDate) -> Unit
    )
}
