/*
 * Declares the shift data contract that the whoison feature uses: pages of group shifts and
 * followed shifts fetched with a text date range, kept in a per-day local store, and read back as
 * flows or lists. The build methods turn a start date and an optional end date into
 * DateRangeDataModel ranges. The add methods store results, keyed by date and by login, department
 * and group. The remove and clear methods drop stored data by login, by department, or by kind.
 * Paging and reporting methods sit alongside these.
 */
package com.pelrerel.amiondroid.domain.features.whoison.repositories

import com.pelrerel.amiondroid.domain.features.account.entities.BaseShiftsDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import com.pelrerel.amiondroid.domain.features.account.entities.SupportRequestPost
import com.pelrerel.amiondroid.domain.features.whoison.entities.DateRangeDataModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface ShiftRepository {
    /**
     * Takes one groupId and no page size, unlike ShiftSource.getShifts, which takes a list of
     * group ids and a perPage; staffIds defaults to empty.
     */
    suspend fun fetchShifts(
        loginUsername: String,
        departmentUsername: String,
        dateRange: String,
        groupId: Long,
        page: Int,
        staffIds: List<Long> = emptyList()
    ): BaseShiftsDataModel<ShiftDataModel>

    /**
     * Here staffIds has no default, while ShiftSource.getFollowedShifts gives it an empty default.
     */
    suspend fun fetchFollowedShifts(
        loginUsername: String,
        dateRange: String,
        page: Int,
        staffIds: List<Long>
    ): BaseShiftsDataModel<FollowedShiftDataModel>

    /**
     * endDate is nullable here but ShiftRoom takes both dates as Strings, so a null end must be
     * turned into text before the query.
     */
    fun observeCachedShiftDays(groupId: Long, startDate: LocalDate, endDate: LocalDate?): Flow<List<LocalDate>>

    fun observeFollowedShifts(startDate: LocalDate, endDate: LocalDate?): Flow<Map<LocalDate, List<FollowedShiftDataModel>>>

    /**
     * Takes no date bounds, unlike the other observe methods.
     */
    fun observeCompareShifts(): Flow<Map<LocalDate, List<CompareShiftDataModel>>>

    /**
     * Suspends here, while ShiftRoom.getShifts with the same arguments is a plain blocking call.
     */
    suspend fun getShifts(groupId: Long, date: LocalDate): List<ShiftDataModel>

    /**
     * Each returned range prints through DateRangeDataModel.toString as either one date or
     * start..end.
     */
    suspend fun buildShiftsRangeRequests(groupId: Long, startDate: LocalDate, endDate: LocalDate?): List<DateRangeDataModel>

    suspend fun buildFollowedShiftsRangeRequests(loginUsername: String, startDate: LocalDate, endDate: LocalDate?): List<DateRangeDataModel>

    suspend fun buildCompareShiftsRangeRequests(startDate: LocalDate, endDate: LocalDate?): List<DateRangeDataModel>

    /**
     * Stores one day's shifts under the same login and department names that removeShiftsByLogin
     * and removeShiftsByDepartment take.
     */
    suspend fun addShifts(
        date: LocalDate,
        loginUsername: String,
        departmentUsername: String,
        groupId: Long,
        shifts: List<ShiftDataModel>
    ): Unit

    /**
     * Takes many days at once, keyed by date, under one login.
     */
    suspend fun addFollowedShifts(
        loginUsername: String,
        shifts: Map<LocalDate, List<FollowedShiftDataModel>>
    ): Unit

    suspend fun addCompareShifts(shifts: Map<LocalDate, List<CompareShiftDataModel>>): Unit

    suspend fun sendPage(
        id: Long,
        body: String,
    ): Unit

    suspend fun postSupportRequest(supportRequestPost: SupportRequestPost): Unit

    suspend fun removeShiftsByLogin(loginUsername: String): Unit

    suspend fun removeShiftsByDepartment(departmentUsername: String): Unit

    suspend fun clearAllShifts(): Unit

    suspend fun clearAllFollowedShifts(): Unit

    suspend fun clearCompareShifts(): Unit

    /**
     * Declared apart from the three per-kind clear methods above.
     */
    suspend fun clear(): Unit
}
