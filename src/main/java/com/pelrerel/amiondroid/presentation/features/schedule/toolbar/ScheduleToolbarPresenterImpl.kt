/*
 * Builds the schedule toolbar state during composition from two observed streams, calendar
 * visibility and schedule subscriptions, plus the caller's Params. Until calendar visibility
 * yields a value, a Loading model is returned and the subscriptions stream is not observed. After
 * that, a Data model carries the calendar flag, a filter button shown only outside compare mode
 * with at least one subscription, and the relative form of the selected date. Clicks go through an
 * EventHandler: Data-specific events are handled inline, and the shared events go to handleEvent,
 * which navigates or reports today's date.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope

import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyIsCalendarVisibleUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ObserveIsCalendarVisibleUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.MyScheduleFilterScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.SettingsScreenDestination

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.annotation.Factory

@Factory
class ScheduleToolbarPresenterImpl(
    private val observeIsCalendarVisible: ObserveIsCalendarVisibleUseCase,
    private val applyIsCalendarVisibleUseCase: ApplyIsCalendarVisibleUseCase,
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
    private val dataTimeHelper: DateTimeHelper
) : ScheduleToolbarPresenter {

    @Composable
    override fun present(params: ScheduleToolbarPresenter.Params): ScheduleToolbarUiModel {
        // The scope is tied to this composition, so coroutines launched from clicks are cancelled
        // when the toolbar leaves it.
        val scope = rememberCoroutineScope()
        val isCalendarVisibleResult by observeIsCalendarVisible.launchUseCase()
        // If the result is still null or getOrNull gives null, Loading is returned before the
        // subscriptions stream is observed.
        val isCalendarVisible = isCalendarVisibleResult?.getOrNull() ?: return ScheduleToolbarUiModel.Loading(
            isSettingsVisible = !params.compareMode,
            events = EventHandler { event -> handleEvent(event, scope, params) }
        )
        val scheduleSubscriptionsResult by observeScheduleSubscriptionsUseCase.launchUseCase(
            ObserveScheduleSubscriptionsUseCase.Params()
        )

        val scheduleSubscriptions = scheduleSubscriptionsResult?.getOrNull()
        // A null value (pending or unavailable) and an empty list both count as no subscriptions,
        // which hides the filter button.
        val hasSubscriptions = !scheduleSubscriptions.isNullOrEmpty()

        return ScheduleToolbarUiModel.Data(
            isCalendarVisible = isCalendarVisible,
            isFilterVisible = !params.compareMode && hasSubscriptions,
            isSettingsVisible = !params.compareMode,
            subtitle = params.subtitle,
            date = dataTimeHelper.getRelativeDate(params.currentSelectedDate),
            events = EventHandler { event ->
                when(event) {
                    ScheduleToolbarUiModel.Data.Event.OnDateClicked -> {
                        // Stores the negation of the visibility read during this composition, so a
                        // current value of true is written as false.
                        scope.launch { applyIsCalendarVisibleUseCase(ApplyIsCalendarVisibleUseCase.Params(!isCalendarVisible)) }
                    }
                    ScheduleToolbarUiModel.Data.Event.OnFilterClicked -> params.navigator.navigate(MyScheduleFilterScreenDestination)
                    else -> handleEvent(event as ScheduleToolbarUiModel.Event, scope, params)
                }
            }
        )
    }

    private fun handleEvent(
        event: ScheduleToolbarUiModel.Event,
        scope: CoroutineScope,
        params: ScheduleToolbarPresenter.Params
    ) {
        when(event) {
            ScheduleToolbarUiModel.Event.OnSettingsClicked -> params.navigator.navigate(SettingsScreenDestination)
            // onDateChange runs in a coroutine on the composition scope, after this handler
            // returns.
            ScheduleToolbarUiModel.Event.OnTodayClicked -> scope.launch { params.onDateChange(dataTimeHelper.getToday()) }
            ScheduleToolbarUiModel.Event.OnBack -> params.navigator.popBackStack()
        }
    }
}
