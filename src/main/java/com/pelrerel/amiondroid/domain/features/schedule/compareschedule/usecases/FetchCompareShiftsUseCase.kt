/*
 * Loads one staff member's shifts over a date range and stores them as comparison shifts, each
 * stamped with a color for that staff member. The run method resolves the account configuration,
 * the staff color and the schedule subscriptions, then builds a Config and range requests and
 * passes them to the inherited runFetch. The fetch and add overrides are the base class's hooks:
 * fetch requests pages limited to the single staff ID, and add converts the returned shifts into
 * comparison entries and saves them.
 */
package com.pelrerel.amiondroid.domain.features.schedule.compareschedule.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.schedules.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.domain.features.schedule.BaseFetchShiftsUseCase
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.AssignRandomColorForStaffUseCase
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper

import java.time.LocalDate

import org.koin.core.annotation.Factory

@Factory
class FetchCompareShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    private val getCurrentConfigurationUseCase: GetCurrentConfigurationUseCase,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
    private val assignRandomColorForStaffUseCase: AssignRandomColorForStaffUseCase,
    private val dateTimeHelper: DateTimeHelper,
) : BaseFetchShiftsUseCase<ShiftDataModel, FetchCompareShiftsUseCase.Params, FetchCompareShiftsUseCase.Config>() {

    /**
     * Built once in run from the current configuration and the caller's Params, then passed
     * unchanged to fetch and add; color is copied onto every comparison shift.
     */
    data class Config(
        override val loginUsername: String,
        val startDate: LocalDate,
        val endDate: LocalDate,
        val departmentUsername: String,
        val groupId: Long,
        val staffId: Long,
        val color: Int,
    ) : BaseFetchShiftsUseCase.Config

    data class Params(
        override val startDate: LocalDate,
        override val endDate: LocalDate,
        val staffId: Long,
    ) : BaseFetchShiftsUseCase.Params

    /**
     * Converts fetched shifts to CompareShiftDataModel for each date in the request range and
     * saves the resulting map in a single repository call.
     */
    override suspend fun add(
        config: Config,
        requestStartDate: LocalDate,
        requestEndDate: LocalDate?,
        shifts: Map<LocalDate, List<ShiftDataModel>>,
    ) {
        // The range is inclusive, and a null end date gives just the start date.
        val dates = dateTimeHelper.getDatesWithinRange(
            startDate = requestStartDate,
            endInclusive = requestEndDate ?: requestStartDate,
        )
        val compareShiftsMap: MutableMap<LocalDate, List<CompareShiftDataModel>> = mutableMapOf()

        for (date in dates) {
            // Every date in the range gets a key, and days without shifts get an empty list; for a
            // request from the 1st to the 3rd with shifts only on the 2nd, the map has three keys,
            // two of them empty. Shifts keyed by dates outside the range are not copied.
            compareShiftsMap[date] = shifts[date]?.map { shift ->
                CompareShiftDataModel(
                    shift.loginUsername,
                    shift.departmentUsername,
                    shift.shiftName,
                    shift.shiftId,
                    shift.groupId,
                    shift.timezone,
                    shift.date,
                    shift.startAt,
                    shift.endAt,
                    shift.canPage,
                    shift.staff,
                    shift.notes,
                    shift.departmentName,
                    shift.groupName,
                    shift.groupType,
                    config.color,
                )
            } ?: listOf()
        }

        shiftRepository.addCompareShifts(
            shifts = compareShiftsMap,
        )
    }

    override suspend fun fetch(
        config: Config,
        range: DateRangeDataModel,
        page: Int,
    ): BaseShiftsDataModel<ShiftDataModel> {
        // The date range is sent as its string form, and the staff ID list always holds only the
        // configured staff member.
        return shiftRepository.fetchShifts(
            loginUsername = config.loginUsername,
            departmentUsername = config.departmentUsername,
            dateRange = range.toString(),
            groupId = config.groupId,
            page = page,
            staffIds = listOf(config.staffId),
        )
    }

    override suspend fun run(params: Params): Either<Failure, Unit> {
        // getOrThrow throws instead of returning a Failure, and the non-null assertions here and
        // in Config throw if login, base account or group is missing.
        val currentConfiguration = getCurrentConfigurationUseCase().getOrThrow()
        val randomlyAssignedColor = assignRandomColorForStaffUseCase(
            AssignRandomColorForStaffUseCase.Params(
                staffId = params.staffId,
                accountUsername = currentConfiguration.login!!.username,
            ),
        ).getOrThrow().value
        // getOrNull turns a failed lookup into null, which the check below treats like having no
        // subscriptions, so the fetch still runs.
        val subscriptions = getScheduleSubscriptionsUseCase(GetScheduleSubscriptionsUseCase.Params()).getOrNull()
        val requests = shiftRepository.buildCompareShiftsRangeRequests(
            startDate = params.startDate,
            endDate = params.endDate,
        )
        val config = Config(
            loginUsername = currentConfiguration.login!!.username,
            startDate = params.startDate,
            endDate = params.endDate,
            departmentUsername = currentConfiguration.baseAccount!!.username,
            groupId = currentConfiguration.group!!.id,
            staffId = params.staffId,
            color = randomlyAssignedColor,
        )

        // fetch only if there is no schedule roster or the staff member is not in it.
        if (subscriptions.isNullOrEmpty() || subscriptions.any { it.staff.id == params.staffId }.not()) {
            runFetch(config, requests)
        }

        // Success is returned whether or not a fetch was started.
        return Unit.success()
    }
}
