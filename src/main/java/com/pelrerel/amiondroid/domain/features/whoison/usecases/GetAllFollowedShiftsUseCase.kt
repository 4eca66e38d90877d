/*
 * Fetches followed shifts for every schedule account reachable from the stored account
 * subscriptions over a date range and saves them through ShiftRepository. run resolves login
 * usernames, then each login's schedule subscriptions, then the groups of each schedule account,
 * and launches one concurrent job per account that has groups. Each job walks the repository's
 * range requests in order and pages through each one recursively, saving shifts as it goes. Shifts
 * on the latest date seen are kept in the shared pendingShifts map under the department username
 * and merged into the next page's shifts, and they are saved only after the last page of the last
 * range.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.GroupDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ScheduleDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.GetAccountSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.GetScheduleSubscriptionsUseCase
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import java.time.LocalDate
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

class GetAllFollowedShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    private val getAccountSubscriptionsUseCase: GetAccountSubscriptionsUseCase,
    private val getScheduleSubscriptionsUseCase: GetScheduleSubscriptionsUseCase,
    private val getGroupsUseCase: GetGroupsUseCase,
) : ParamsUseCase<Unit, GetAllFollowedShiftsUseCase.Params> {

    data class Params(
        val startDate: LocalDate,
        val endDate: LocalDate,
    )

    /**
     * Per-department shifts that are held back between pages and ranges; the field lives on the
     * instance, so it persists across run calls.
     */
    private val pendingShifts = HashMap<String, List<ShiftDataModel>>()

    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * getOrThrow means a failing sub use case throws out of run instead of returning a
         * Failure.
         */
        val accountSubscriptions = getAccountSubscriptionsUseCase().getOrThrow()
        val loginUsernames = accountSubscriptions.map { it.username }
        /**
         * Maps a schedule account username to the login username whose subscriptions listed it; if
         * two logins list the same account, the later login wins.
         */
        val loginUsernamesByAccount = HashMap<String, String>()

        val scheduleSubscriptions = mutableListOf<ScheduleDataModel>()
        for (loginUsername in loginUsernames) {
            val scheduleSubscriptionsResult =
                getScheduleSubscriptionsUseCase.invoke(GetScheduleSubscriptionsUseCase.Params(loginUsername))
                    .getOrThrow()
            scheduleSubscriptionsResult.forEach {
                loginUsernamesByAccount[it.account.username] = loginUsername
            }
            scheduleSubscriptions += scheduleSubscriptionsResult
        }

        /**
         * Each distinct schedule account username becomes one key, so groups are fetched once per
         * account even if several subscriptions share it.
         */
        val scheduleSubscriptionsByAccount = scheduleSubscriptions.groupBy { it.account.username }
        val groups = mutableListOf<GroupDataModel>()

        for (groupAccountUsername in scheduleSubscriptionsByAccount.keys) {
            groups += getGroupsUseCase.invoke(GetGroupsUseCase.Params(groupAccountUsername)).getOrThrow()
        }

        /**
         * Only accounts that returned at least one group get a fetch job below.
         */
        val groupsByAccount = groups.groupBy { it.accountUsername }


        /**
         * coroutineScope returns only after every job finishes; if one job throws, the others are
         * cancelled and the exception leaves run.
         */
        coroutineScope {
            groupsByAccount.map { (departmentUsername, groups) ->
                async {
                    val scheduleDepartmentGroupAccountUsername = loginUsernamesByAccount[departmentUsername] ?: ""
                    val groupIds = groups.map { it.id }

                    // Staff ids come from every subscription of this schedule account, or an empty
                    // list if there are none.
                    val staffIds = scheduleSubscriptionsByAccount[departmentUsername]?.map { it.staff.id } ?: emptyList()

                    buildRequestsForAccount(
                        accountUsername = scheduleDepartmentGroupAccountUsername,
                        departmentUsername = departmentUsername,
                        groupIds = groupIds,
                        staffIds = staffIds,
                        startDate = params.startDate,
                        endDate = params.endDate
                    )
                }
            }.awaitAll()
        }
        return Unit.success()
    }


    private suspend fun buildRequestsForAccount(
        accountUsername: String,
        departmentUsername: String,
        groupIds: List<Long>,
        staffIds: List<Long>,
        startDate: LocalDate,
        endDate: LocalDate
    ) {
        val cachedFollowedShiftsDates =
            shiftRepository.getCachedFollowedShiftDatesForRange(groupIds, startDate, endDate)
        // When nothing is cached for these groups in the range, this flag is passed on as
        // canBeEmpty, and an empty page then aborts the whole fetch.
        val emptyResponsesAreError = cachedFollowedShiftsDates.isEmpty()
        val requests = shiftRepository.buildFollowedShiftsRangeRequests(
            groupIds = groupIds,
            startDate = startDate,
            finalDate = endDate
        )
        val requestsCount = requests.count()
        // Requests run one after another, starting at page 1; the 1-based index lets
        // fetchFollowedShifts detect the final request, for example index 2 of 3 requests gives
        // currentRange 3, which equals totalRanges.
        requests.forEachIndexed { index, request ->
            fetchFollowedShifts(
                accountUsername,
                departmentUsername,
                request.toString(),
                groupIds,
                1,
                staffIds,
                requestsCount,
                index + 1,
                emptyResponsesAreError
            )
        }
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
        val shiftsPage = shiftRepository.fetchFollowedShifts(loginUsername, departmentUsername,range, groupId, page, staffIds)
        // The thrown object propagates through buildRequestsForAccount and coroutineScope to the
        // caller of run.
        if (canBeEmpty && shiftsPage.shifts.isEmpty()) {
            throw GetFollowedShiftsUseCase.EmptyFollowedShiftsForRange
        } else {
            // Held-back shifts from the previous page are copied and the new page is appended to
            // the copy; without an entry, the page's own list is used.
            val pendingShifts = pendingShifts[departmentUsername]?.toMutableList()
            pendingShifts?.addAll(shiftsPage.shifts)
            val shifts = pendingShifts ?: shiftsPage.shifts

            if (shifts.isNotEmpty()) {
                // Example: dates 3, 4, 5, 5 give a maximum of 5, so the two shifts on 5 are held
                // and the ones on 3 and 4 are saved.
                var anyShiftMaxDate = shifts.first().date

                shifts.forEach {
                    if (anyShiftMaxDate < it.date) {
                        anyShiftMaxDate = it.date
                    }
                }
                // Shifts on the latest date are held back until the next page or the last range is done
                val pendingShiftsMutableList = mutableListOf<ShiftDataModel>()
                val shiftsToBeSaved = mutableListOf<ShiftDataModel>()

                shifts.forEach {
                    if (it.date == anyShiftMaxDate) {
                        pendingShiftsMutableList.add(it)
                    } else {
                        shiftsToBeSaved.add(it)
                    }
                }

                // The held list replaces the previous entry, since its shifts were already merged
                // into shifts above.
                this.pendingShifts[departmentUsername] = pendingShiftsMutableList
                shiftRepository.addFollowedShifts(shiftsToBeSaved)

                // Recurses once per remaining page until currentPage equals totalPages; a page
                // with no shifts and no held shifts stops here without requesting further pages.
                if (shiftsPage.currentPage != shiftsPage.totalPages) {
                    fetchFollowedShifts(
                        loginUsername,
                        departmentUsername,
                        range, groupId, shiftsPage.currentPage + 1, staffIds, totalRanges, currentRange, canBeEmpty
                    )
                } else if (currentRange == totalRanges) {
                    // Only the last page of the last range flushes the held shifts; after earlier
                    // ranges they carry over into the next range's first page.
                    this.pendingShifts[departmentUsername] = emptyList()
                    shiftRepository.addFollowedShifts(pendingShiftsMutableList)
                }
            }

        }
    }
}
