/*
 * Streams shifts for a window of days around a chosen date, keyed by day. The flow reads the
 * current configuration once to get its group id. It then turns every emission of the repository's
 * cached-day flow into a map of day to shifts, each wrapped as a success. Nothing runs until the
 * flow is collected.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory
import java.time.LocalDate

@Factory
class ObserveShiftsUseCase(
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val shiftRepository: ShiftRepository,
    private val dateTimeHelper: DateTimeHelper
) : FlowParamsUseCase<Map<LocalDate, List<ShiftDataModel>>, ObserveShiftsUseCase.Params> {
    /**
     * For selected day D, the repository is asked for days from D minus 1 through D plus 3.
     */
    override fun run(params: Params) = flow {
        val currentConfiguration = getCurrentConfigurationUseCase().getOrThrow()
        // A configuration without a group makes this throw, which fails the flow.
        val groupId = currentConfiguration.group!!.id
        emitAll(
            shiftRepository.observeCachedShiftDays(
                groupId,
                params.selectedDate.minusDays(1),
                params.selectedDate.plusDays(3)
            ).map { days ->
                val initialMap = days.associateWith {
                    // if observing today, return any overnight shifts from yesterday
                    // that are still going on today
                    val yesterdaysOvernightShift =
                        if (dateTimeHelper.isToday(it)) {
                            // Yesterday's shifts whose end is still after the current time count
                            // as running today.
                            shiftRepository
                                .getShifts(groupId, it.minusDays(1))
                                .filter { shift -> dateTimeHelper.isAfterCurrentTime(shift.endAt) }
                        } else {
                            emptyList()
                        }

                    // Other days get only their own shifts.
                    shiftRepository.getShifts(groupId, it) + yesterdaysOvernightShift
                }

                // Failures above surface as flow exceptions, not as Either failures.
                return@map Either.success(initialMap)
            }
        )
    }

    data class Params(
        val selectedDate: LocalDate
    )
}
