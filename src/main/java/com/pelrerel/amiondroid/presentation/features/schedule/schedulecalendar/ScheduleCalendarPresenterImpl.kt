/*
 * Builds the calendar UI model for a range of dates, combining the loaded week-start setting, the
 * user's schedule subscriptions and the shifts passed in params. It returns Loading until the week
 * start and the subscriptions have both arrived. Otherwise it maps each date in the observed range
 * to a day model with owner, colour and enabled flags. Day clicks and month swipes report the new
 * selected date back through params.onDateChange, so the caller owns the selection.
 */
package com.pelrerel.amiondroid.presentation.features.schedule.schedulecalendar

import android.graphics.Color
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.ApplyShouldShowClaimYourScheduleUseCase
import com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases.CheckShouldShowClaimYourScheduleUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveCurrentStartOfWeekUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.compose.utils.launchUseCase
import com.pelrerel.amiondroid.presentation.destinations.NoClaimedScheduleScreenDestination
import java.time.DayOfWeek
import java.time.YearMonth
import java.time.format.TextStyle
import java.util.Locale
import kotlinx.coroutines.launch
import org.koin.core.annotation.Factory
import androidx.compose.runtime.rememberCoroutineScope

@Factory
class ScheduleCalendarPresenterImpl(
    private val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
    private val observeCurrentStartOfWeekUseCase: ObserveCurrentStartOfWeekUseCase,
    private val checkShouldShowClaimYourScheduleUseCase: CheckShouldShowClaimYourScheduleUseCase,
    val applyShouldShowClaimYourScheduleUseCase: ApplyShouldShowClaimYourScheduleUseCase,
    val dateTimeHelper: DateTimeHelper,
) : ScheduleCalendarPresenter {
    @OptIn(ExperimentalStdlibApi::class)
    @Composable
    override fun present(params: ScheduleCalendarPresenter.Params): ScheduleCalendarUiModel {
        val coroutineScope = rememberCoroutineScope()
        // A missing or failed result counts as false, so the claim prompt stays hidden while this
        // check is still loading.
        val shouldShowClaimYourSchedule =
            checkShouldShowClaimYourScheduleUseCase.launchUseCase()
                .value?.getOrNull() ?: false
        val firstWeekdayOfWeek =
            observeCurrentStartOfWeekUseCase.launchUseCase()
                .value?.getOrNull()
                ?: return ScheduleCalendarUiModel.Loading

        // Rotate the week so that it begins on the configured first day.
        val dayOfWeeks = remember(firstWeekdayOfWeek) {
            // Example: SUNDAY has ordinal 6, so lasts is [SUNDAY] and firsts is MONDAY through
            // SATURDAY. MONDAY has ordinal 0, so lasts holds all seven days and firsts is empty.
            val start = firstWeekdayOfWeek.ordinal
            val weeks = DayOfWeek.entries
            val lasts = weeks.takeLast(7 - (start))
            val firsts = weeks.dropLast(7 - (start))
            (lasts + firsts).map {
                // Narrow names in the default locale, recomputed only when the first weekday
                // changes.
                it.getDisplayName(TextStyle.NARROW, Locale.getDefault())
            }
        }

        val ownerSchedules =
            observeScheduleSubscriptionsUseCase.launchUseCase(
                ObserveScheduleSubscriptionsUseCase.Params(),
            ).value?.getOrNull() ?: return ScheduleCalendarUiModel.Loading

        // Collects the staff ids of subscriptions flagged as owner, without duplicates, and
        // recomputes them only when the subscription list changes.
        val staffIds = remember(
            key1 = ownerSchedules,
        ) {
            ownerSchedules
                .filter { it.owner }
                .map { schedule ->
                    schedule.staff.id
                }
                .distinct()
        }

        // Both ends of the observed range are included, and each date becomes a key of the days
        // map.
        val dates = dateTimeHelper.getDatesWithinRange(
            startDate = params.ranges.observeCalendarStart,
            endInclusive = params.ranges.observeCalendarEnd,
        )

        // Dates with no entry in params.shifts get an empty list, so they still get a day model
        // with no marks.
        val shifts = dates.associateWith { date ->
            val forDate = params.shifts[date] ?: emptyList()

            // Shifts of an owned staff member only set hasOwnedShifts, and all remaining shifts
            // supply colour dots.
            val (staffShifts, otherShifts) =
                forDate.partition {
                    staffIds.contains(it.staff.id)
                }

            // Shifts that are neither followed nor compare shifts show as Color.RED. Duplicate
            // colours collapse, so two shifts with the same colour give one dot.
            val rawColors = otherShifts
                .map { shift ->
                    when (shift) {
                        is FollowedShiftDataModel -> {
                            shift.color
                        }

                        is CompareShiftDataModel -> {
                            shift.color
                        }

                        else -> {
                            Color.RED
                        }
                    }
                }
                .distinct()

            // Days of the first and last month that fall outside the allowed range.
            val isBeforeMaxStart =
                params.ranges.maxStart.month == date.month && date.isBefore(params.ranges.maxStart)
            // A date is disabled only when it shares the month of maxEnd and comes after it, which
            // mirrors the check against maxStart.
            val isAfterMaxEnd =
                params.ranges.maxEnd.month == date.month && date.isAfter(params.ranges.maxEnd)

            val hasOwnerEvent = staffShifts.isNotEmpty()
            // Example: five distinct colours show the first three dots and set the overflow flag.
            // Exactly three colours show three dots and no overflow.
            val shouldShowOverFlowCircle = rawColors.size > 3

            val showClaimYourSchedule = shouldShowClaimYourSchedule

            ScheduleCalendarUiModel.DayUiModel(
                isCurrentSelectedDate = params.currentSelectedDate == date,
                isToday = dateTimeHelper.isToday(date),
                hasOwnedShifts = hasOwnerEvent,
                followedShifts = rawColors.take(3),
                isEnabled = !isBeforeMaxStart && !isAfterMaxEnd,
                hasOverflowShifts = shouldShowOverFlowCircle,
                showClaimYourSchedule = showClaimYourSchedule,
                events =
                EventHandler { event ->
                    when (event) {
                        is ScheduleCalendarUiModel.DayUiModel.Event.OnDateClicked -> {
                            // The date is selected first, then the coroutine may leave for the
                            // no-claimed-schedule screen. The prompt flag is the value captured at
                            // this composition.
                            params.onDateChange(date)

                            coroutineScope.launch {
                                if (showClaimYourSchedule) {
                                    params.navigator
                                        .navigate(
                                            NoClaimedScheduleScreenDestination,
                                        )
                                    // Runs only after navigate returns inside the same coroutine.
                                    applyShouldShowClaimYourScheduleUseCase.invoke()
                                }
                            }
                        }
                    }
                },
            )
        }

        // Starts at 5 and survives recomposition. Each swipe overwrites it, and the new value
        // triggers recomposition.
        var weeksInCurrentMonth by remember {
            mutableIntStateOf(5)
        }

        return ScheduleCalendarUiModel.Data(
            startMonth = YearMonth.from(params.ranges.maxStart),
            endMonth = YearMonth.from(params.ranges.maxEnd),
            firstVisibleMonth = YearMonth.from(params.currentSelectedDate),
            weekdayHeaders = dayOfWeeks,
            currentSelectedDate = params.currentSelectedDate,
            days = shifts,
            currentStartOfWeek = firstWeekdayOfWeek,
            isCalendarVisible = params.isEnabled,
            weeksInCurrentMonth = weeksInCurrentMonth,
            eventHandler =
            EventHandler {
                when (it) {
                    is ScheduleCalendarUiModel.Data.Event.OnCalendarSwipe -> {
                        // Takes the size of the new month's weekDays list, whether or not the
                        // calendar is enabled.
                        weeksInCurrentMonth = it.nextMonth.weekDays.size

                        // When the calendar is hidden, a swipe leaves the selected date unchanged.
                        if (params.isEnabled) {
                            // Example: swiping to the current month selects today. Swiping to the
                            // month of maxStart selects maxStart itself. Swiping to any other
                            // month selects its first day, such as the 1st of March.
                            val newDate =
                                if (YearMonth.from(dateTimeHelper.getToday()) == it.nextMonth.yearMonth) {
                                    dateTimeHelper.getToday()
                                } else {
                                    if (it.nextMonth.yearMonth ==
                                        YearMonth.from(params.ranges.maxStart)
                                    ) {
                                        params.ranges.maxStart
                                    } else {
                                        it.nextMonth.yearMonth.atDay(1)
                                    }
                                }
                            params.onDateChange(
                                newDate,
                            )
                        }
                    }
                }
            },
        )
    }
}
