/*
 * Loads the current configuration's shifts for a date range and stores them per date. run reads
 * the group id and the login and department usernames from the current configuration, asks the
 * repository to build range requests for the requested dates, and passes both to runFetch from
 * BaseFetchShiftsUseCase. fetch and add are the hooks this class overrides from that base. fetch
 * pulls one page of shifts for a range. add writes the shifts day by day through the repository.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.schedule.BaseFetchShiftsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.LocalDate
import org.koin.core.annotation.Factory

@Factory
class FetchShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    private val dateTimeHelper: DateTimeHelper,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase
) : BaseFetchShiftsUseCase<ShiftDataModel, FetchShiftsUseCase.Params, FetchShiftsUseCase.Config>() {

    override suspend fun add(
        config: Config,
        requestStartDate: LocalDate,
        requestEndDate: LocalDate?,
        shifts: Map<LocalDate, List<ShiftDataModel>>
    ) {
        // A null end date narrows the range to the start day alone. Every date in the range is
        // written, even one missing from the map, which gets an empty list. For example, a range
        // from the 1st to the 3rd with shifts only on the 2nd writes empty lists for the 1st and
        // the 3rd.
        dateTimeHelper
            .getDatesWithinRange(requestStartDate, requestEndDate ?: requestStartDate)
            .forEach { date ->
                shiftRepository.addShifts(
                    date = date,
                    loginUsername = config.loginUsername,
                    departmentUsername = config.departmentUsername,
                    groupId = config.groupId,
                    shifts = shifts[date].orEmpty()
                )
            }
    }

    /**
     * The range goes to the repository as its toString form, and the page number is passed through
     * unchanged.
     */
    override suspend fun fetch(config: Config, range: DateRangeDataModel, page: Int): BaseShiftsDataModel<ShiftDataModel> =
        shiftRepository.fetchShifts(
            loginUsername = config.loginUsername,
            departmentUsername = config.departmentUsername,
            dateRange = range.toString(),
            groupId = config.groupId,
            page = page
        )

    override suspend fun run(params: Params): Either<Failure, Unit> {
        val configuration = getCurrentConfigurationUseCase().getOrThrow()
        // Each !! throws a NullPointerException if the configuration lacks a group, login or base
        // account.
        val groupId = configuration.group!!.id
        val loginUsername = configuration.login!!.username
        val departmentUsername = configuration.baseAccount!!.username

        // Requests depend on the group and both requested dates.
        val requests = shiftRepository
            .buildShiftsRangeRequests(groupId, params.startDate, params.endDate)
        runFetch(
            Config(
                loginUsername = loginUsername,
                startDate = params.startDate,
                endDate = params.endDate,
                departmentUsername = departmentUsername,
                groupId = groupId
            ),
            requests
        )
        // Success is returned once runFetch returns.
        return Unit.success()
    }

    data class Config(
        override val loginUsername: String,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val departmentUsername: String,
        val groupId: Long
    ) : BaseFetchShiftsUseCase.Config

    data class Params(override val startDate: LocalDate, override val endDate: LocalDate) :
        BaseFetchShiftsUseCase.Params
}
