/*
 * Builds a live map from each date in the requested range to the shifts shown for that day,
 * merging followed shifts with compare-schedule shifts. Four sources are combined, so any new
 * emission from the followed shifts, compare shifts, overnight setting or subscriptions recomputes
 * the whole map. Followed shifts are kept only for owned schedules or for the requested staff
 * member.
 */
package com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.ObserveScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveSecondOvernightShiftEnabledUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import java.time.LocalDate

/**
 * Observes and combines followed shifts from subscribed schedules with shifts from the compare schedule.
 * Includes overnight shifts from the previous day that end on the given date when the
 * second-overnight feature is enabled.
 */
@Factory
class ObserveCompareAndOwnedShiftsUseCase(
    val observeScheduleSubscriptionsUseCase: ObserveScheduleSubscriptionsUseCase,
    val observeSecondOvernightShiftEnabledUseCase: ObserveSecondOvernightShiftEnabledUseCase,
    val dateTimeHelper: DateTimeHelper,
    val shiftRepository: ShiftRepository,
) : FlowParamsUseCase<Map<LocalDate, List<BaseShift>?>, ObserveCompareAndOwnedShiftsUseCase.Params> {

    data class Params(
        val startDate: LocalDate,
        val endDate: LocalDate,
        val staffId: Long,
    )

    /**
     * The outer map only ever wraps results in Either.success, so this flow never emits a Failure
     * value itself.
     */
    override fun run(params: Params): Flow<Either<Failure, Map<LocalDate, List<BaseShift>?>>> =
        combine(
            shiftRepository.observeFollowedShifts(params.startDate, params.endDate),
            shiftRepository.observeCompareShifts(),
            observeSecondOvernightShiftEnabledUseCase(),
            observeScheduleSubscriptionsUseCase()
        ) { shiftsByDate, compareShiftsByDate, isSpannedEnabled, scheduleResult ->
            val dateRange = dateTimeHelper.getDatesWithinRange(params.startDate, params.endDate)
            val includeSpannedShifts = isSpannedEnabled.getOrThrow()
            val schedules = scheduleResult.getOrThrow()

            // staff IDs of owned schedules or of the requested staff member
            val followedMemberIds = schedules
                .filter { it.owner || it.staff.id == params.staffId }
                .map { schedule -> schedule.staff.id }

            /**
             * Only dates from the range become keys; a date with neither followed nor compare data
             * maps to null.
             */
            dateRange.associateWith { date ->
                val followedRawEntries = shiftsByDate[date]
                // Overnight shifts from the previous day are added only when the date already has
                // its own followed entry. For a shift from 22:00 on the 3rd to 06:00 on the 4th,
                // the 4th shows it only if the 4th has a key in shiftsByDate.
                val followedEntries = if (followedRawEntries != null) {
                    val followedOvernightEntries = if (includeSpannedShifts) {
                        shiftsByDate[date.minusDays(1)]
                            ?.filter { dateTimeHelper.isSameDate(it.endAt, date) }
                            ?: emptyList()
                    } else emptyList()
                    val followedAllEntries = followedRawEntries + followedOvernightEntries

                    // The staff filter covers both same-day and overnight followed shifts. Compare
                    // shifts are never filtered.
                    followedAllEntries.filter { followedMemberIds.contains(it.staff.id) }
                } else null

                val compareEntries = compareShiftsByDate[date]

                // If every followed shift is filtered out and there are no compare shifts, the
                // value is an empty list, not null.
                if (followedEntries == null && compareEntries == null) null
                else buildList<BaseShift> {
                    // Followed shifts come first, then compare shifts, and duplicates are kept.
                    addAll(followedEntries.orEmpty())
                    addAll(compareEntries.orEmpty())
                }
            }
        }.map { Either.success(it) }
}
