/*
 * Streams the shifts in a date range that belong to schedules the logged-in account owns. It reads
 * the current account, takes the staff ids of its owned subscriptions, converts both range ends to
 * offset dates in the account's timezone, then observes that user's followed shifts and keeps only
 * owned shifts starting at or after the range start. With no owned subscription it emits a single
 * NoOwnedSchedule error and completes.
 */
package com.pelrerel.amiondroid.domain.features.yourschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

class ObserveYourScheduleShiftsUseCase(
  private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
  private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
  private val dateTimeHelper: DateTimeHelper,
  private val shiftRepository: ShiftRepository,
) :
  FlowParamsUseCase<List<ShiftDataModel>, ObserveYourScheduleShiftsUseCase.Params> {

  data class Params(val startDate: LocalDate, val endDate: LocalDate)

  object NoOwnedSchedule : Failure.DataFailure("No followed schedules are owned!")

  override fun run(params: Params): Flow<Either<Failure, List<ShiftDataModel>>> = flow {
    val model = getCurrentLoginAccountUseCase().getOrThrow()
    val timezone = model.timezone

    val scheduleSubscriptions =
      getScheduleSubscriptionsUseCase(
          GetScheduleSubscriptionsUseCase.Params(loginUsername = model.username)
        )
        .getOrThrow()

    /**
     * Only subscriptions flagged as owner count, and their staff ids become the set that later
     * filters each emitted shift list.
     */
    val yourScheduleIds = scheduleSubscriptions.filter { it.owner }.map { it.staff.id }
    if (yourScheduleIds.isEmpty()) {
      // Returning right after the error ends the flow, so the repository is never observed in this
      // case.
      emit(Either.error(NoOwnedSchedule))
      return@flow
    }
    /**
     * Both range ends are converted with the timezone taken from the current login account.
     */
    val offsetDateStartOfDay = dateTimeHelper.convertLocalDateToOffsetDate(params.startDate, timezone)
    val offsetDateEndOfDay = dateTimeHelper.convertLocalDateToOffsetDate(params.endDate, timezone)

    /**
     * distinctUntilChanged skips an emission equal to the previous one before any filtering. The
     * start-date filter drops shifts from the repository that begin before the converted range
     * start.
     */
    emitAll(
      shiftRepository
        .observeFollowedShiftsByLoginUsername(
          model.username,
          offsetDateStartOfDay,
          offsetDateEndOfDay
        )
        .distinctUntilChanged()
        // Filtering out shifts that are not owned by the user
        .map { shifts ->
          shifts
            .filter { yourScheduleIds.contains(it.staff.id) }
            // Filtering out shifts that are before the start day
            .filter { !it.startAt.isBefore(offsetDateStartOfDay) }
        }
        .map { Either.success(it) }
    )
  }

}
