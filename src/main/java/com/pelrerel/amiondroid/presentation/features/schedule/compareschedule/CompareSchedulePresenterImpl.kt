/*
 * Builds the compare-schedule screen model from Compose. It first waits on five observed values:
 * the selected date, the date ranges derived from it, schedule subscriptions, calendar visibility
 * and the merged compare-plus-owned shifts. Until all are present it returns Loading. It then
 * passes the same date, ranges and shifts to the toolbar, list and calendar presenters. After that
 * it starts the two shift fetches and wraps everything in a Data model. Date changes from all
 * three children go through the same apply use case, and screen events update calendar visibility
 * or clear compare shifts.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.compareschedule

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDateRangesUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.ClearCompareShiftsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.FetchCompareShiftsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases.ObserveCompareAndOwnedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyIsCalendarVisibleUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.FetchAllFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveIsCalendarVisibleUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyTemporarySelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveTemporarySelectedDateUseCase
import com.pelrerel.amiondroid.domain.utils.AppScope
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.schedule.compareschedule.CompareScheduleUiModel.Data.Event
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarPresenter
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

/**
 * Koin's Factory annotation gives each injection site its own presenter instance rather than a
 * shared singleton.
 */
@Factory
internal class CompareSchedulePresenterImpl(
    private val scheduleToolbarPresenter: ScheduleToolbarPresenter,
    private val scheduleCalendarPresenter: ScheduleCalendarPresenter,
    private val scheduleListPresenter: ScheduleListPresenter,
    private val fetchCompareShiftsUseCase: FetchCompareShiftsUseCase,
    private val fetchAllFollowedShiftsUseCase: FetchAllFollowedShiftsUseCase,
    private val observeCompareAndOwnedShiftsUseCase: ObserveCompareAndOwnedShiftsUseCase,
    private val clearCompareShiftsUseCase: ClearCompareShiftsUseCase,
    private val observeIsCalendarVisibleUseCase: ObserveIsCalendarVisibleUseCase,
    private val observeTemporarySelectedDateUseCase: ObserveTemporarySelectedDateUseCase,
    private val applyTemporarySelectedDateUseCase: ApplyTemporarySelectedDateUseCase,
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
    private val getDateRangesUseCase: GetDateRangesUseCase,
    private val applyIsCalendarVisibleUseCase: ApplyIsCalendarVisibleUseCase,
    private val appScope: AppScope
) : CompareSchedulePresenter {

    @Composable
    override fun present(params: CompareSchedulePresenter.Params): CompareScheduleUiModel {
        // This scope is cancelled when the composable leaves composition, so anything launched
        // here can be cut short by leaving the screen.
        val scope = rememberCoroutineScope()

        val selectedDateResponse by observeTemporarySelectedDateUseCase.launchUseCase()
        // Each early return skips every launchUseCase call below it, so later observations start
        // only once earlier values exist. The order matters because ranges need selectedDate and
        // the shift query needs ranges.
        val selectedDate = selectedDateResponse?.getOrNull() ?: return CompareScheduleUiModel.Loading

        // The date ranges depend on the selected date, which is both wrapped in the params and
        // passed as an extra argument.
        val rangesResponse by getDateRangesUseCase.launchUseCase(GetDateRangesUseCase.Params(selectedDate), selectedDate)
        val ranges = rangesResponse?.getOrNull() ?: return CompareScheduleUiModel.Loading

        // Subscriptions are not used to build the model directly; they are passed to both fetch
        // calls further down.
        val subscriptionsResponse by observeScheduleSubscriptionsUseCase.launchUseCase(ObserveScheduleSubscriptionsUseCase.Params())
        val scheduleDataModels = subscriptionsResponse?.getOrNull() ?: return CompareScheduleUiModel.Loading

        val isCalendarVisibleResponse by observeIsCalendarVisibleUseCase.launchUseCase()
        val isCalendarVisible = isCalendarVisibleResponse?.getOrNull() ?: return CompareScheduleUiModel.Loading

        // The shift observation covers the maxStart to maxEnd window for the compared staff
        // member, a different pair of range fields than the fetch calls use.
        val mergedShiftsResponse by
            observeCompareAndOwnedShiftsUseCase.launchUseCase(
                ObserveCompareAndOwnedShiftsUseCase.Params(ranges.maxStart, ranges.maxEnd, params.staffId)
            )
        // Dates whose shift list is null are dropped, so {d1 to [a], d2 to null} becomes {d1 to
        // [a]}. An empty map is still non-null, so it produces Data, not Loading.
        val mergedShifts = mergedShiftsResponse?.getOrNull()
            ?.mapNotNull { (date, shifts) -> shifts?.let { date to it } }?.toMap() ?: return CompareScheduleUiModel.Loading

        val navigator = params.navigator
        val subtitle = params.subtitle
        // Only the toolbar is told it is in compare mode; the list and calendar receive no such
        // flag.
        val toolbarModel =
            scheduleToolbarPresenter.present(
                ScheduleToolbarPresenter.Params(
                    navigator = navigator,
                    currentSelectedDate = selectedDate,
                    compareMode = true,
                    subtitle = subtitle,
                    onDateChange = { newDate ->
                        scope.launch { applyTemporarySelectedDateUseCase(ApplyTemporarySelectedDateUseCase.Params(newDate)) }
                    }
                )
            )

        // The list is enabled exactly when the calendar is hidden, the opposite of the calendar's
        // flag below, so only one of the two is enabled at a time.
        val listModel =
            scheduleListPresenter.present(
                ScheduleListPresenter.Params(
                    navigator = navigator,
                    currentSelectedDate = selectedDate,
                    ranges = ranges,
                    isEnabled = !isCalendarVisible,
                    shifts = mergedShifts,
                    onDateChange = { newDate ->
                        scope.launch { applyTemporarySelectedDateUseCase(ApplyTemporarySelectedDateUseCase.Params(newDate)) }
                    }
                )
            )

        // The calendar gets the same shifts map and ranges as the list, so both views show the
        // same data.
        val calendarModel =
            scheduleCalendarPresenter.present(
                ScheduleCalendarPresenter.Params(
                    navigator = navigator,
                    currentSelectedDate = selectedDate,
                    isEnabled = isCalendarVisible,
                    ranges = ranges,
                    shifts = mergedShifts,
                    onDateChange = { newDate ->
                        scope.launch { applyTemporarySelectedDateUseCase(ApplyTemporarySelectedDateUseCase.Params(newDate)) }
                    }
                )
            )
        // Reached only after all observed values are present, because of the early returns above.
        // The fetch covers fetchStart to fetchEnd for the compared staff member, with ranges and
        // subscriptions as extra arguments.
        fetchCompareShiftsUseCase.launchUseCase(
            params =
                FetchCompareShiftsUseCase.Params(
                    ranges.fetchStart,
                    ranges.fetchEnd,
                    params.staffId
                ),
            ranges,
            scheduleDataModels
        )
        // Followed shifts are fetched over the same window and with the same extra arguments as
        // the compare fetch.
        fetchAllFollowedShiftsUseCase.launchUseCase(
            params = FetchAllFollowedShiftsUseCase.Params(ranges.fetchStart, ranges.fetchEnd),
            ranges,
            scheduleDataModels
        )

        return CompareScheduleUiModel.Data(
            isCalendarVisible = isCalendarVisible,
            scheduleCalendarUiModel = calendarModel,
            scheduleToolbarUiModel = toolbarModel,
            scheduleListUiModel = listModel,
            eventHandler =
                EventHandler { event ->
                    when (event) {
                        Event.OnDispose -> {
                            // This uses appScope, not the composition scope, because disposal is
                            // exactly when the composition scope gets cancelled; a job launched
                            // there could be dropped before clearing finishes.
                            appScope.launch { clearCompareShiftsUseCase() }
                        }
                        // Only the stored flag changes here. The screen switches views once the
                        // observed isCalendarVisible value reports the new state on a later
                        // recomposition.
                        Event.OnCalenderClosed -> scope.launch {
                            applyIsCalendarVisibleUseCase(
                                ApplyIsCalendarVisibleUseCase.Params(false)
                            )
                        }
                        // Setting true enables the calendar presenter and disables the list
                        // through the isEnabled flags above.
                        Event.OnCalenderOpen -> scope.launch {
                            applyIsCalendarVisibleUseCase(
                                ApplyIsCalendarVisibleUseCase.Params(
                                    true
                                )
                            )
                        }
                    }
                }
        )
    }
}
