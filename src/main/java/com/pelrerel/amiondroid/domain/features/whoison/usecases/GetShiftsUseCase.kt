/*
 * Splits the requested date span into repository range requests and fetches every page of each
 * range in order, with fetchShifts calling itself for each next page. Each page is merged with
 * pendingShifts, and the latest-date group is carried forward, so a day cut by a page or range
 * boundary is saved as one set. run first resolves the viewer, the base account and the group. An
 * empty page, when nothing is cached for the span, ends the run with a NoShiftsForRange error.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import java.time.LocalDate

/**
 * Fetches shifts for every range request and holds back the shifts of the most recent date in each response.
 * Those shifts are kept in memory and merged with the next response, or saved once the last range has been fetched.
 * All other shifts are saved as soon as they are received.
 */
internal class GetShiftsUseCase(
    private val shiftRepository: ShiftRepository,
    private val getCurrentLoginAccountUseCase: GetCurrentLoginAccountUseCase,
    private val getCurrentBaseAccountUseCase: GetCurrentBaseAccountUseCase,
    private val getCurrentGroupUseCase: GetCurrentGroupUseCase
) : ParamsUseCase<Unit, GetShiftsUseCase.Params> {

    data class Params(val startDate: LocalDate, val endDate: LocalDate? = null)

    /**
     * Instance state shared across pages and ranges, so one run at a time per instance keeps the
     * merge consistent.
     */
    private var pendingShifts = listOf<ShiftDataModel>()

    override suspend fun run(params: Params): Either<Failure, Unit> {
        val usernameViewer = getCurrentLoginAccountUseCase().getOrThrow().username
        val usernameUser = getCurrentBaseAccountUseCase().getOrThrow().username
        val groupId = getCurrentGroupUseCase().getOrThrow().id
        val rangeRequests = shiftRepository.buildShiftsRangeRequests(groupId, params.startDate, params.endDate)

        return try {
            // Ranges are fetched one after another. index + 1 gives fetchShifts the 1-based
            // position it compares with totalRanges to decide when to flush held shifts.
            rangeRequests.forEachIndexed { index, rangeRequest ->
                val isEmptyRange = shiftRepository.getCachedShiftDatesForRange(
                    groupId,
                    params.startDate,
                    params.endDate
                ).isEmpty()
                // canBeEmpty is true only when the cache holds no dates across the whole params
                // span, not just this range. It is passed unchanged to every later page.
                fetchShifts(
                    loginUsername = usernameViewer,
                    departmentUsername = usernameUser,
                    range = rangeRequest.toString(),
                    groupId = groupId,
                    page = 1,
                    totalRanges = rangeRequests.size,
                    currentRange = index + 1,
                    canBeEmpty = isEmptyRange
                )
            }
            Unit.success()
        } catch (e: NoShiftsForRange) {
            Either.error(e)
        }
    }

    private suspend fun fetchShifts(
        loginUsername: String,
        departmentUsername: String,
        range: String,
        groupId: Long,
        page: Int,
        totalRanges: Int,
        currentRange: Int, // Index starts at 1
        canBeEmpty: Boolean
    ) {

        val shiftsPaged = shiftRepository.fetchShifts(
            username = loginUsername,
            departmentUsername = departmentUsername,
            range = range,
            groupId = groupId,
            page = page
        )

        // Any page of such a range that comes back empty aborts the whole run, including ranges
        // not yet fetched.
        if (canBeEmpty && shiftsPaged.shifts.isEmpty()) {
            throw NoShiftsForRange
        }

        val resultShifts = pendingShifts + shiftsPaged.shifts
        if (resultShifts.isEmpty()) {
            return
        }

        // Example: pending shifts dated the 5th plus a page with the 3rd, 4th and 5th give maxDay
        // the 5th. The 3rd and 4th are saved now and every 5th shift waits, so a day split by a
        // page boundary is stored whole once a later date arrives.
        val maxDay = resultShifts.maxOf { it.date }

        val shiftsToSave = mutableListOf<ShiftDataModel>()
        val shiftsPending = mutableListOf<ShiftDataModel>()
        resultShifts.forEach { shift ->
            if (shift.date == maxDay) {
                shiftsPending.add(shift)
            } else {
                shiftsToSave.add(shift)
            }
        }
        // Replaced before saving so the next page merges against only the latest day.
        pendingShifts = shiftsPending
        shiftRepository.addShifts(shiftsToSave)

        //If there is a next page, fetch the next page
        if(shiftsPaged.currentPage != shiftsPaged.totalPages) {
            // Continues while currentPage differs from totalPages, one page deeper per call, with
            // the same range and flags.
            fetchShifts(
                loginUsername = loginUsername,
                departmentUsername = departmentUsername,
                range = range,
                groupId = groupId,
                page = shiftsPaged.currentPage + 1,
                totalRanges = totalRanges,
                currentRange = currentRange,
                canBeEmpty = canBeEmpty,
            )
        // Else if there is no next page
        } else {
            // If it is the last range request, any pending shifts will be added to storage
            if (currentRange == totalRanges) {
                // Cleared first so a later run on this instance does not merge these shifts again.
                pendingShifts = listOf()
                shiftRepository.addShifts(shiftsPending)
            }
        }
    }

    /**
     * Thrown inside fetchShifts and caught in run, where it becomes the returned failure.
     */
    object NoShiftsForRange : Failure.DataFailure(message = "List of shifts is empty for range")
}
