/*
 * Streams the followed shifts of the current group between two calendar dates. Each collection of
 * the cold flow from run looks up the group, converts both dates to offset dates in its timezone,
 * then relays every repository update as a success.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

class ObserveCalendarShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase,
    private val dateTimeHelper: DateTimeHelper,
) : FlowParamsUseCase<List<ShiftDataModel>, ObserveCalendarShiftsUseCase.Params> {
    override fun run(params: Params): Flow<Either<Failure, List<ShiftDataModel>>> = flow {
        // Resolved once per collection, so a later switch of group does not retarget a running
        // flow; both the id and timezone come from this value.
        val currentGroup = getCurrentGroupUseCase().getOrThrow()
        val timezone = currentGroup.timezone
        // Both bounds use the group's timezone rather than the device's, so the same dates can
        // mean different instants for different groups.
        val startDate =
            dateTimeHelper.convertLocalDateToOffsetDate(localDate = params.startDate, zoneId = timezone)
        val endDate =
            dateTimeHelper.convertLocalDateToOffsetDate(localDate = params.endDate, zoneId = timezone)
        shiftRepository.observeFollowedShifts(
            groupId = currentGroup.id,
            startFromDate = startDate,
            endToDate = endDate
        ).collect {
            emit(Either.success(it))
        }
    }

    data class Params(
        val startDate: LocalDate,
        val endDate: LocalDate,
    )
}
