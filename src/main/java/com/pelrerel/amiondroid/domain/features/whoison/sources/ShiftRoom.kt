/*
 * Declares local storage of group shifts by day: single-day reads, the cached dates in a
 * String-bounded range, and writes and deletes keyed by login, department or group.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

import com.pelrerel.amiondroid.domain.features.account.entities.ShiftDataModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface ShiftRoom {
    /**
     * Not suspending, so a caller on the main thread would block during the read.
     */
    fun getShifts(groupId: Long, date: LocalDate): List<ShiftDataModel>
    /**
     * Emits the cached dates as a flow, while getCachedShiftDates returns one snapshot of the same
     * query.
     */
    fun observeCachedShiftDates(groupId: Long, startDate: String, endDate: String): Flow<List<LocalDate>>
    suspend fun getCachedShiftDates(groupId: Long, startDate: String, endDate: String): List<LocalDate>
    suspend fun putShifts(
        date: LocalDate,
        loginUsername: String,
        departmentUsername: String,
        groupId: Long,
        shifts: List<ShiftDataModel>
    )
    /**
     * Deletes by the loginUsername that putShifts stores with each day.
     */
    suspend fun deleteAllShiftsForLogin(loginUsername: String)
    suspend fun deleteAllShiftsForDepartment(departmentUsername: String)
    suspend fun clearShifts()
}
