/*
 * Fetches the shifts of every followed staff member across all accounts that hold schedule
 * subscriptions, for one date range. run loads the subscriptions, groups them by account username
 * and, for each account at the same time, builds that account's range requests and passes them
 * with a per-account Config to runFetch. fetch and add override base-class hooks: fetch asks the
 * repository for one page of followed shifts for a range, and add stores fetched shifts by date.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.schedule.BaseFetchShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

import org.koin.core.annotation.Factory

import java.time.LocalDate

@Factory
class FetchAllFollowedShiftsUseCase(
    internal val shiftRepository: ShiftRepository,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
    private val dateTimeHelper: DateTimeHelper
) : BaseFetchShiftsUseCase<FollowedShiftDataModel, FetchAllFollowedShiftsUseCase.Params, FetchAllFollowedShiftsUseCase.Config>() {

    /**
     * Settings for one account; staffIds are the staff followed through that account's
     * subscriptions, so each account's requests only cover its own staff.
     */
    data class Config(
        override val loginUsername: String,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val staffIds: List<Long>
    ) : BaseFetchShiftsUseCase.Config

    /**
     * The caller's date range, applied unchanged to every account.
     */
    data class Params(
        override val startDate: LocalDate,
        override val endDate: LocalDate
    ) : BaseFetchShiftsUseCase.Params

    override suspend fun add(
        config: Config,
        requestStartDate: LocalDate,
        requestEndDate: LocalDate?,
        shifts: Map<LocalDate, List<FollowedShiftDataModel>>
    ) {
        // Every date in the range gets an entry, so days with no shifts are stored as empty lists;
        // a null end date means one day. Example: days 1 to 3 with shifts only on day 2 give day 1
        // to empty, day 2 to its shifts, day 3 to empty.
        val datesFetched = dateTimeHelper.getDatesWithinRange(requestStartDate, requestEndDate ?: requestStartDate)
            .associateWith { shifts.getOrElse(it) { emptyList() } }

        shiftRepository.addFollowedShifts(config.loginUsername, datesFetched)
    }

    override suspend fun fetch(
        config: Config,
        range: DateRangeDataModel,
        page: Int
    ): BaseShiftsDataModel<FollowedShiftDataModel> {
        // The range is passed in its string form, together with the page number.
        return shiftRepository.fetchFollowedShifts(
            loginUsername = config.loginUsername,
            dateRange = range.toString(),
            page = page,
            staffIds = config.staffIds
        )
    }

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // getOrThrow turns a failure into a thrown exception, so it escapes run instead of coming
        // back as a failure value.
        val subscriptions: List<ScheduleDataModel> = getScheduleSubscriptionsUseCase.invoke(
            GetScheduleSubscriptionsUseCase.Params()
        ).getOrThrow()

        // Example: two subscriptions under account A and one under B give two groups, so A's
        // requests carry two staff ids.
        val groupedSubscriptions: Map<String, List<ScheduleDataModel>> = subscriptions.groupBy {
            it.account.username
        }

        // Fetch the followed shifts of each account concurrently
        coroutineScope {
            // coroutineScope waits for every account's job; if one throws, the other jobs are
            // cancelled and the exception is rethrown.
            groupedSubscriptions.map { (username, subscriptions) ->
                async {
                    val rangeRequests = shiftRepository.buildFollowedShiftsRangeRequests(
                        loginUsername = username,
                        startDate = params.startDate,
                        endDate = params.endDate
                    )

                    val config = Config(
                        loginUsername = username,
                        startDate = params.startDate,
                        endDate = params.endDate,
                        staffIds = subscriptions.map { it.staff.id }
                    )

                    runFetch(config, rangeRequests)
                }
            }.awaitAll()
        }

        // Success is returned only after every account's fetch has finished.
        return Unit.success()
    }
}
