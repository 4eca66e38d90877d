/*
 * Builds a per-date map of followed shifts for a date range by combining the repository's shift
 * stream with three settings streams: staff ids to hide, whether a second overnight shift is
 * shown, and whether block schedules are shown. Whenever any source emits, the whole map is
 * rebuilt. Overnight shifts from the previous day that end on a date are appended to that date,
 * shifts of hidden staff are dropped, and block shifts are removed unless block schedules are
 * enabled. Each rebuilt map is wrapped as a success.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.errorOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveBlockSchedulesEnabledUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveSecondOvernightShiftEnabledUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.IsBlockShiftUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

/**
 * Returns all followed shifts including the second overnight shift if enabled in account settings.
 */
@Factory
class ObserveFollowedShiftsUseCase(
    val observeFilteredScheduleSubscriptionStaffIdsUseCase: ObserveFilteredScheduleSubscriptionStaffIdsUseCase,
    val observeSecondOvernightShiftEnabledUseCase: ObserveSecondOvernightShiftEnabledUseCase,
    val observeBlockSchedulesEnabledUseCase: ObserveBlockSchedulesEnabledUseCase,
    val isBlockShiftUseCase: IsBlockShiftUseCase,
    val shiftRepository: ShiftRepository,
    val dateTimeHelper: DateTimeHelper
) : FlowParamsUseCase<Map<LocalDate, List<FollowedShiftDataModel>?>, ObserveFollowedShiftsUseCase.Params> {

    data class Params(val startDate: LocalDate, val endDate: LocalDate)

    override fun run(params: Params): Flow<Either<Failure, Map<LocalDate, List<FollowedShiftDataModel>?>>> {
        /**
         * combine emits only after all four flows have emitted once, then re-runs the lambda on
         * every new emission from any of them, using the latest values of the others.
         */
        return combine(
            shiftRepository.observeFollowedShifts(params.startDate, params.endDate),
            observeFilteredScheduleSubscriptionStaffIdsUseCase(),
            observeSecondOvernightShiftEnabledUseCase(),
            observeBlockSchedulesEnabledUseCase()
        ) { shifts, filteredStaffIds, isSecondOvernightShiftEnabled, isBlockSchedulesEnabled ->
            val startDate = params.startDate
            val endDate = params.endDate
            // The result's keys come from this range, not from the keys of shifts, so range dates
            // with no shifts map to null.
            val datesWithinRange = with(dateTimeHelper) {
                getDatesWithinRange(startDate, endDate)
            }
            val ids = filteredStaffIds.getOrThrow()
            val secondOvernightShiftEnabled = isSecondOvernightShiftEnabled.getOrThrow()
            val blockSchedulesEnabled = isBlockSchedulesEnabled.getOrThrow()
            // With no shifts at all, an empty map is emitted instead of one mapping every date to
            // null.
            if (shifts.isEmpty()) {
                emptyMap()
            } else {
                // A date missing from shifts yields null, because the ?.let chain skips the
                // overnight lookup and both filters, so an overnight shift is carried over only
                // onto a date that has its own entry.
                datesWithinRange.associateWith { date ->
                    shifts[date]?.let { currentDateShifts ->
                        val previousDateOvernightShift = if (secondOvernightShiftEnabled) {
                            val previousDate = date.minusDays(1)
                            // Only previous-day shifts ending on this date are added; for example,
                            // a shift stored under Jan 1 that ends Jan 2 at 07:00 also appears
                            // under Jan 2.
                            shifts[previousDate]?.filter {
                                with(dateTimeHelper) {
                                    isSameDate(it.endAt, date)
                                }
                            }.orEmpty()
                        } else listOf()
                        // The current day's shifts come first, followed by the carried-over
                        // overnight shifts.
                        currentDateShifts + previousDateOvernightShift
                    }
                        ?.filter { !ids.contains(it.staff.id) }
                        ?.filter { shift ->
                            if (blockSchedulesEnabled) {
                                // With block schedules enabled, every shift is kept and
                                // isBlockShiftUseCase is never called.
                                true
                            } else {
                                val isBlockShift = isBlockShiftUseCase(IsBlockShiftUseCase.Params(shift.groupType))
                                // A failed lookup counts as not a block shift
                                val blockShift = if (isBlockShift.errorOrNull() == null) isBlockShift.getOrThrow() else false
                                !blockShift
                            }
                        }
                }
            }
        }.map { Either.success(it) }
    }
}
