/*
 * Streams the shifts of one calendar day for the current group, putting the followed copy of a
 * shift in place of its plain copy. The group is looked up when collection starts, and its time
 * zone is used to convert the local date. Then both repository streams are opened and combined, so
 * a change in either one re-emits the whole merged list.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.domain.utils.replace

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ObserveDayShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase,
    private val dateTimeHelper: DateTimeHelper,
) : FlowParamsUseCase<List<ShiftDataModel>, ObserveDayShiftsUseCase.Params> {
    data class Params(val date: LocalDate)

    /**
     * The flow is cold, so each new collector repeats the group lookup and opens fresh repository
     * streams.
     */
    override fun run(params: Params): Flow<Either<Failure, List<ShiftDataModel>>> = flow {
        val group = getCurrentGroupUseCase().getOrThrow()
        val timeZone = group.timezone
        val date = dateTimeHelper.convertLocalDateToOffsetDate(params.date, timeZone)
        /**
         * This drops repeated equal lists, so an unchanged source does not trigger a redundant
         * recombine.
         */
        val shiftsFlow = shiftRepository.observeShifts(group.id, date).distinctUntilChanged()
        val followedShiftsFlow = shiftRepository.observeFollowedShifts(group.id, date).distinctUntilChanged()
        emitAll(
            combine(shiftsFlow, followedShiftsFlow) { upstreamDayShifts, followedShifts ->
                val upstreamDayShiftIds = upstreamDayShifts.map { it.shiftId }
                // Ids of followed shifts that also appear in the day's shifts
                val followedShiftIds = followedShifts.map { it.shiftId }
                    .toMutableSet()
                    .apply { retainAll(upstreamDayShiftIds) }
                // For example, day ids [1,2,3] and followed ids [2,5] give the set {2}. Only shift
                // 2 is replaced, and followed shift 5 is ignored.
                val dayShifts = if (followedShiftIds.isNotEmpty()) {
                    upstreamDayShifts.replace(
                        { dayShift -> followedShiftIds.contains(dayShift.shiftId) },
                        { dayShift ->
                            val followedShift = followedShifts.firstOrNull { it.shiftId == dayShift.shiftId }!!
                            followedShift
                        }
                    )
                } else {
                    upstreamDayShifts
                }
                Either.success(dayShifts)
            }
        )
    }
}
