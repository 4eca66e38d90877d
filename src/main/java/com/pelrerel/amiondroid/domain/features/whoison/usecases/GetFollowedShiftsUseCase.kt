/*
 * Loads the shifts of every followed staff member for one date range and stores them in the shift
 * repository, one page at a time. run works out the login and base usernames, the group ids and
 * the followed staff ids, then passes a single range to fetchFollowedShifts. That method calls
 * itself once per page and holds the latest date's shifts in pendingShifts, so a day split across
 * two pages is written to the repository in one piece. pendingShifts is instance state that every
 * page reads and replaces, and it is cleared after the last page of the last range.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import java.time.LocalDate

class GetFollowedShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getCurrentBaseAccountUseCase: GetCurrentBaseAccountUseCase,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase,
    private val getGroupsUseCase: GetGroupsUseCase,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
) : ParamsUseCase<Unit, GetFollowedShiftsUseCase.Params> {

    /**
     * fetchFollowedShifts throws this object and run catches it. run also returns it directly when
     * no staff are followed.
     */
    object EmptyFollowedShiftsForRange : Failure.DataFailure("List of followed shifts is empty for range")

    // Shifts are fetched recursively page by page. To know where to draw the line, the shifts of the
    // latest day are kept temporarily as pending until a complete day is collected and then relocated
    // to the shifts list in the repository
    private var pendingShifts = emptyList<ShiftDataModel>()

    data class Params(
        val startDate: LocalDate,
        val endDate: LocalDate,
        val allGroups: Boolean = false
    )

    // Fetch the shifts for each date range that matches an existent follow then add these to repository
    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * getOrThrow turns a failure in these lookups into an exception that leaves run, rather
         * than an Either error.
         */
        val username = getCurrentLoginAccountUseCase().getOrThrow().username
        val orgUsername = getCurrentBaseAccountUseCase().getOrThrow().username
        val groupIds =
            if (!params.allGroups) {
                // Only the current group is queried unless allGroups is set. In that case every
                // group returned for the login username is queried.
                listOf(getCurrentGroupUseCase().getOrThrow().id)
            } else {
                getGroupsUseCase(GetGroupsUseCase.Params(username = username))
                    .getOrThrow()
                    .map { it.id }
            }
        /**
         * A failed subscription lookup counts as no subscriptions, which ends the run below with
         * EmptyFollowedShiftsForRange.
         */
        val scheduleSubscriptions = getScheduleSubscriptionsUseCase(
            GetScheduleSubscriptionsUseCase.Params(username = username)
        ).getOrDefault(emptyList())

        val staffIds = scheduleSubscriptions.map { it.staff.id }
        if (staffIds.isEmpty()) return Either.error(EmptyFollowedShiftsForRange)

        val dateRanges = listOf(
            DateRangeDataModel(
                startDate = params.startDate,
                endDate = params.endDate,
            )
        )

        // Get shifts for each range; a range without shifts ends with EmptyFollowedShiftsForRange
        dateRanges.forEachIndexed { index, dateRangeDataModel ->
            try {
                // canBeEmpty is passed unchanged to every later page, so an empty page at any
                // point throws, not only the first one.
                fetchFollowedShifts(
                    loginUsername = username,
                    departmentUsername = orgUsername,
                    range = dateRangeDataModel.toString(),
                    groupId = groupIds,
                    page = 1,
                    staffIds = staffIds,
                    totalRanges = dateRanges.size,
                    currentRange = index + 1,
                    canBeEmpty = true
                )
            } catch (ex: EmptyFollowedShiftsForRange) {
                // Only this failure becomes an Either error. Any other exception from the
                // repository or the lookups leaves run as it is.
                return Either.error(ex)
            }
        }
        return Unit.success()
    }

    private suspend fun fetchFollowedShifts(
        loginUsername: String,
        departmentUsername: String,
        range: String,
        groupId: List<Long>,
        page: Int,
        staffIds: List<Long>,
        totalRanges: Int,
        currentRange: Int,
        canBeEmpty: Boolean
    ) {
        val newFollowedShifts =
            shiftRepository.fetchFollowedShifts(
                username = loginUsername,
                orgUsername = departmentUsername,
                dateRange = range,
                groupIds = groupId,
                currentPage = page,
                staffIds = staffIds
            )
        if (canBeEmpty && newFollowedShifts.shifts.isEmpty()) {
            throw EmptyFollowedShiftsForRange
        }

        // Example: pending holds two day-5 shifts and the new page brings one day-5 and three
        // day-6 shifts. The three day-6 shifts become pending, and all three day-5 shifts are
        // written now.
        val allFetchedShifts = pendingShifts.toMutableList()
        allFetchedShifts.addAll(newFollowedShifts.shifts)

        // Can only be reached when canBeEmpty is false, pending is empty and the page has no
        // shifts. The remaining pages are then not requested.
        if (allFetchedShifts.isEmpty()) return

        // The latest date may still continue on the next page, so it is held back. Every earlier
        // date is taken as complete.
        val furthestisDate = allFetchedShifts.maxOf { it.date }
        val shiftsFromFurthestisDate = allFetchedShifts.filter { it.date == furthestisDate }
        val shiftsFromPreviousDays = allFetchedShifts.filter { it.date != furthestisDate }

        pendingShifts = shiftsFromFurthestisDate
        shiftRepository.addFollowedShifts(shifts = shiftsFromPreviousDays)

        // Each further page is one nested call, and the recursion stops once currentPage equals
        // totalPages.
        if (newFollowedShifts.currentPage != newFollowedShifts.totalPages) {
            fetchFollowedShifts(
                loginUsername = loginUsername,
                departmentUsername = departmentUsername,
                range = range,
                groupId = groupId,
                page = newFollowedShifts.currentPage + 1,
                staffIds = staffIds,
                totalRanges = totalRanges,
                currentRange = currentRange,
                canBeEmpty = canBeEmpty
            )
        } else {
            // Ensure to add the last day from the last range bit
            if (currentRange == totalRanges) {
                // Cleared before the write so that the held-back day is not added twice. When more
                // ranges follow, the pending shifts carry over and merge with the next range's
                // first page.
                pendingShifts = emptyList()
                shiftRepository.addFollowedShifts(shifts = shiftsFromFurthestisDate)
            }
            return
        }
    }
}
