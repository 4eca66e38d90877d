/*
 * Serves shift data by forwarding calls to local shift and followed-shift stores, a remote shift
 * source, a compare-shift cache and an account source. Remote fetches use a fixed page size, and
 * local reads pass dates as text. The three build methods share one path: find the days already
 * cached, drop them with removeCachedDatesFromRange, then let RangeBuilderHelper group the
 * remaining days into DateRangeDataModel requests. The clear methods wipe one store, or all three
 * for clear.
 */
package com.pelrerel.amiondroid.repositories.features.account

import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSource
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.sources.CompareShiftCache
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.sources.FollowedShiftRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftRoom
import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftSource
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.repositories.utils.RangeBuilderHelper

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

import org.koin.core.annotation.Single

/**
 * Koin creates this as one shared instance; it keeps no state beyond these collaborator
 * references.
 */
@Single
class ShiftRepositoryImpl(
    private val shiftRoom: ShiftRoom,
    private val followedShiftRoom: FollowedShiftRoom,
    private val shiftSource: ShiftSource,
    private val rangeBuilderHelper: RangeBuilderHelper,
    private val accountSource: AccountSource,
    private val compareShiftCache: CompareShiftCache,
    private val dateTimeHelper: DateTimeHelper,
) : ShiftRepository {
    override suspend fun fetchFollowedShifts(
        loginUsername: String,
        dateRange: String,
        page: Int,
        staffIds: List<Long>,
    ): BaseShiftsDataModel<FollowedShiftDataModel> {
        // Each call asks for at most FOLLOWED_SHIFTS_PER_PAGE items and passes page through
        // unchanged, so the caller drives paging.
        return shiftSource.getFollowedShifts(
            loginUsername = loginUsername,
            dateRange = dateRange,
            perPage = FOLLOWED_SHIFTS_PER_PAGE,
            page = page,
            staffIds = staffIds,
        )
    }

    override suspend fun fetchShifts(
        loginUsername: String,
        departmentUsername: String,
        dateRange: String,
        groupId: Long,
        page: Int,
        staffIds: List<Long>,
    ): BaseShiftsDataModel<ShiftDataModel> {
        // The source takes a list of group ids, so the single groupId is wrapped in a one-element
        // list; the page size is fixed at SHIFTS_PER_PAGE.
        return shiftSource.getShifts(
            loginUsername = loginUsername,
            departmentUsername = departmentUsername,
            dateRange = dateRange,
            groupId = listOf(groupId),
            perPage = SHIFTS_PER_PAGE,
            page = page,
            staffIds = staffIds,
        )
    }

    override fun observeFollowedShifts(
        startDate: LocalDate,
        endDate: LocalDate?,
    ): Flow<Map<LocalDate, List<FollowedShiftDataModel>>> {
        // Both dates reach the store as LocalDate.toString text, the ISO yyyy-MM-dd form.
        return followedShiftRoom.observeFollowedShiftsByDate(startDate.toString(), endDate.toString())
    }

    override suspend fun addFollowedShifts(
        loginUsername: String,
        shifts: Map<LocalDate, List<FollowedShiftDataModel>>,
    ) {
        followedShiftRoom.putFollowedShifts(loginUsername, shifts)
    }

    override suspend fun getShifts(
        groupId: Long,
        date: LocalDate,
    ): List<ShiftDataModel> {
        return shiftRoom.getShifts(groupId, date)
    }

    override fun observeCachedShiftDays(
        groupId: Long,
        startDate: LocalDate,
        endDate: LocalDate?,
    ): Flow<List<LocalDate>> {
        return shiftRoom.observeCachedShiftDates(
            groupId,
            startDate.toString(),
            endDate.toString(),
        )
    }

    override suspend fun buildShiftsRangeRequests(
        groupId: Long,
        startDate: LocalDate,
        endDate: LocalDate?,
    ): List<DateRangeDataModel> {
        // A null endDate is looked up as the single day startDate, which matches how
        // removeCachedDatesFromRange treats an open end.
        val cachedDates =
            shiftRoom.getCachedShiftDates(groupId, startDate.toString(), (endDate ?: startDate).toString())

        return removeCachedDatesFromRange(startDate, endDate, cachedDates)
            .let { rangeBuilderHelper.buildRanges(it) }
    }

    override suspend fun buildFollowedShiftsRangeRequests(
        loginUsername: String,
        startDate: LocalDate,
        endDate: LocalDate?,
    ): List<DateRangeDataModel> {
        val cachedDates =
            followedShiftRoom.getCachedFollowedDatesForRange(
                loginUsername,
                startDate.toString(),
                (endDate ?: startDate).toString(),
            )

        return removeCachedDatesFromRange(startDate, endDate, cachedDates)
            .let { rangeBuilderHelper.buildRanges(it) }
    }

    override suspend fun buildCompareShiftsRangeRequests(
        startDate: LocalDate,
        endDate: LocalDate?,
    ): List<DateRangeDataModel> {
        // The compare cache is queried by an explicit set of days rather than by bounds, so every
        // day in the range is listed first.
        val allDates =
            dateTimeHelper.getDatesWithinRange(startDate, endDate ?: startDate)
        val cachedDates =
            compareShiftCache.getCachedCompareDatesForRange(allDates.toSet())

        return removeCachedDatesFromRange(startDate, endDate, cachedDates)
            .let { rangeBuilderHelper.buildRanges(it) }
    }

    /**
     * Returns the requested days that are not cached yet. With a null end, only start counts: the
     * result is empty if start is cached and otherwise holds just start. Otherwise a day from the
     * helper's start-to-end sequence with step 1 is kept unless it is in cachedDates. For example,
     * if the helper yields days 1 to 5 and days 2 and 3 are cached, days 1, 4 and 5 remain. Cached
     * days outside the range have no effect.
     */
    private fun removeCachedDatesFromRange(
        start: LocalDate,
        end: LocalDate?,
        cachedDates: List<LocalDate>,
    ): Iterable<LocalDate> {
        return if (end == null) {
            if (cachedDates.contains(start)) emptyList<LocalDate>() else listOf(start)
        } else {
            // The helper's result is copied into a new mutable list so that removeAll can strip
            // the cached days.
            dateTimeHelper.getDatesWithinRange(start, end, 1L)
                .toMutableList()
                .apply { removeAll(cachedDates) }
        }
    }

    override suspend fun addShifts(
        date: LocalDate,
        loginUsername: String,
        departmentUsername: String,
        groupId: Long,
        shifts: List<ShiftDataModel>,
    ) {
        shiftRoom.putShifts(date, loginUsername, departmentUsername, groupId, shifts)
    }

    override suspend fun sendPage(
        id: Long,
        body: String,
    ) {
        accountSource.sendPage(id, body)
    }

    override suspend fun postSupportRequest(supportRequestPost: SupportRequestPost) {
        accountSource.postSupportRequest(supportRequestPost)
    }

    override suspend fun clearAllShifts() {
        shiftRoom.clearShifts()
    }

    override suspend fun clearAllFollowedShifts() {
        followedShiftRoom.clearFollowedShifts()
    }

    /**
     * Wipes cached shifts, then followed shifts, then compare shifts, one after another. If an
     * earlier call throws, the later stores are not cleared.
     */
    override suspend fun clear() {
        shiftRoom.clearShifts()
        followedShiftRoom.clearFollowedShifts()
        compareShiftCache.clearCompareShifts()
    }

    override suspend fun clearCompareShifts() {
        compareShiftCache.clearCompareShifts()
    }

    override suspend fun removeShiftsByDepartment(departmentUsername: String) {
        shiftRoom.deleteAllShiftsForDepartment(departmentUsername)
    }

    override suspend fun removeShiftsByLogin(loginUsername: String) {
        shiftRoom.deleteAllShiftsForLogin(loginUsername)
    }

    override fun observeCompareShifts(): Flow<Map<LocalDate, List<CompareShiftDataModel>>> {
        return compareShiftCache.observeCompareShifts()
    }

    override suspend fun addCompareShifts(shifts: Map<LocalDate, List<CompareShiftDataModel>>) {
        compareShiftCache.addCompareShifts(shifts)
    }
}
