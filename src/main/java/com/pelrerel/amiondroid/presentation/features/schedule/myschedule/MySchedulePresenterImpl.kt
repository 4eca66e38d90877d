/*
 * Builds the My Schedule screen state by reading the selected date, date ranges, schedule
 * subscriptions, calendar visibility and followed shifts from use cases inside a composable, then
 * handing them to the toolbar, list and calendar presenters. Until the first four inputs have a
 * successful value, the screen is Loading and no child presenter or fetch is reached. Date changes
 * and calendar open or close events are written back through apply use cases on a
 * composition-scoped coroutine. The screen reads those values only through the observe use cases.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.myschedule

import android.annotation.SuppressLint
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDateRangesUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyIsCalendarVisibleUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.FetchAllFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveFollowedShiftsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveIsCalendarVisibleUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ApplyCurrentSelectedDateUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCurrentSelectedDateUseCase
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar.ScheduleCalendarPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.schedulelist.ScheduleListPresenter
import com.pelrerel.amiondroid.presentation.features.schedule.toolbar.ScheduleToolbarPresenter
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory

@Factory
class MySchedulePresenterImpl(
    private val scheduleToolbarPresenter: ScheduleToolbarPresenter,
    private val scheduleCalendarPresenter: ScheduleCalendarPresenter,
    private val scheduleListPresenter: ScheduleListPresenter,
    private val observeIsCalendarVisibleUseCase: ObserveIsCalendarVisibleUseCase,
    private val observeCurrentSelectedDateUseCase: ObserveCurrentSelectedDateUseCase,
    private val applyCurrentSelectedDateUseCase: ApplyCurrentSelectedDateUseCase,
    private val fetchAllFollowedShiftsUseCase: FetchAllFollowedShiftsUseCase,
    private val getDateRangesUseCase: GetDateRangesUseCase,
    private val observeFollowedShiftsUseCase: ObserveFollowedShiftsUseCase,
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
    private val applyIsCalendarVisibleUseCase: ApplyIsCalendarVisibleUseCase,
) : MySchedulePresenter {

    /**
     * Each composition reads every input again, so the result follows the latest emitted values.
     * While any required input is missing it returns Loading without composing the child
     * presenters.
     */
    @Composable
    @SuppressLint("NewApi")
    override fun present(params: MySchedulePresenter.Params): MyScheduleUiModel {
        // Launches from the callbacks below run in this scope, which is remembered across
        // recompositions and cancelled when present leaves the composition.
        val coroutineScope = rememberCoroutineScope()

        // A null value and a failed result both mean Loading here, so an error never produces a
        // Data model.
        val currentSelectedDate = observeCurrentSelectedDateUseCase.launchUseCase()
            .value?.getOrNull() ?: return MyScheduleUiModel.Loading

        // currentSelectedDate is passed as an extra argument next to the params built from it, so
        // the ranges follow the selected date.
        val dateRanges = getDateRangesUseCase.launchUseCase(
            GetDateRangesUseCase.Params(currentSelectedDate),
            currentSelectedDate,
        ).value?.getOrNull() ?: return MyScheduleUiModel.Loading

        // Subscriptions are only needed as a refetch trigger below, yet they still block the
        // screen until they load.
        val scheduleSubscriptions = observeScheduleSubscriptionsUseCase.launchUseCase(
            ObserveScheduleSubscriptionsUseCase.Params(),
        ).value?.getOrNull() ?: return MyScheduleUiModel.Loading

        // This flag decides which of the list and calendar is enabled.
        val isCalendarVisible = observeIsCalendarVisibleUseCase.launchUseCase().value?.getOrNull()
            ?: return MyScheduleUiModel.Loading

        // Unlike the inputs above, missing shifts never block the screen; they become an empty
        // map. Dates whose shift value is null are dropped, e.g. {d1 to [a], d2 to null} becomes
        // {d1 to [a]}. The observed window uses maxStart..maxEnd, while the fetch below uses
        // fetchStart..fetchEnd.
        val followedShifts = observeFollowedShiftsUseCase.launchUseCase(
            ObserveFollowedShiftsUseCase.Params(
                startDate = dateRanges.maxStart,
                endDate = dateRanges.maxEnd,
            ),
        ).value?.getOrNull()
            ?.mapNotNull { (date, shifts) -> shifts?.let { date to it } }?.toMap() ?: emptyMap()

        // The toolbar gets a fixed non-compare mode and an empty subtitle.
        val toolbarUi = scheduleToolbarPresenter.present(
            ScheduleToolbarPresenter.Params(
                navigator = params.navigator,
                currentSelectedDate = currentSelectedDate,
                compareMode = false,
                subtitle = "",
                onDateChange = { date ->
                    coroutineScope.launch {
                        // This only stores the date. The new value reaches the screen through
                        // observeCurrentSelectedDateUseCase.
                        applyCurrentSelectedDateUseCase(
                            ApplyCurrentSelectedDateUseCase.Params(date),
                        )
                    }
                },
            ),
        )

        // The list and calendar share the same date, ranges and shifts. Since isEnabled is negated
        // here, exactly one of the two is enabled at a time.
        val scheduleListUiModel =
            scheduleListPresenter.present(
                ScheduleListPresenter.Params(
                    navigator = params.navigator,
                    currentSelectedDate = currentSelectedDate,
                    ranges = dateRanges,
                    isEnabled = !isCalendarVisible,
                    shifts = followedShifts,
                    onDateChange = { date ->
                        coroutineScope.launch {
                            // This is the same date write as the toolbar's, so a date picked in
                            // any child updates all three.
                            applyCurrentSelectedDateUseCase(
                                ApplyCurrentSelectedDateUseCase.Params(date),
                            )
                        }
                    },
                ),
            )

        // The calendar is enabled only when the stored visibility flag is true.
        val scheduleCalendarUiModel =
            scheduleCalendarPresenter.present(
                ScheduleCalendarPresenter.Params(
                    navigator = params.navigator,
                    currentSelectedDate = currentSelectedDate,
                    isEnabled = isCalendarVisible,
                    ranges = dateRanges,
                    shifts = followedShifts,
                    onDateChange = { date ->
                        coroutineScope.launch {
                            // This is the same shared date write, launched on the remembered
                            // scope.
                            applyCurrentSelectedDateUseCase(
                                ApplyCurrentSelectedDateUseCase.Params(date),
                            )
                        }
                    },
                ),
            )

        // Refetch followed shifts whenever the date ranges or subscriptions change
        fetchAllFollowedShiftsUseCase.launchUseCase(
            params = FetchAllFollowedShiftsUseCase.Params(
                startDate = dateRanges.fetchStart,
                endDate = dateRanges.fetchEnd,
            ),
            dateRanges,
            scheduleSubscriptions,
        )

        // Opening or closing the calendar only persists the flag. The UI switches when
        // observeIsCalendarVisibleUseCase emits the new value and this method recomposes.
        val eventHandler = EventHandler<MyScheduleUiModel.Data.Event> { event ->
            when (event) {
                is MyScheduleUiModel.Data.Event.OnCalenderClosed ->
                    coroutineScope.launch {
                        applyIsCalendarVisibleUseCase(
                            ApplyIsCalendarVisibleUseCase.Params(
                                false,
                            ),
                        )
                    }

                MyScheduleUiModel.Data.Event.OnCalenderOpen ->
                    coroutineScope.launch {
                        applyIsCalendarVisibleUseCase(
                            ApplyIsCalendarVisibleUseCase.Params(
                                true,
                            ),
                        )
                    }
            }
        }

        // The visibility flag is returned alongside the child models so the view can choose which
        // child to show.
        return MyScheduleUiModel.Data(
            isCalendarVisible = isCalendarVisible,
            scheduleCalendarUiModel = scheduleCalendarUiModel,
            scheduleToolbarUiModel = toolbarUi,
            scheduleListUiModel = scheduleListUiModel,
            eventHandler = eventHandler,
        )
    }
}
