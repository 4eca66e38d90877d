/*
 * Declares local storage of followed shifts grouped by day, with date bounds as Strings and cached
 * days tracked per login.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

import com.pelrerel.amiondroid.domain.features.account.entities.FollowedShiftDataModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface FollowedShiftRoom {
    /**
     * Unlike ShiftRoom's observe method, this emits the shifts themselves by date, not just the
     * dates, and takes no login.
     */
    fun observeFollowedShiftsByDate(startDate: String, endDate: String) : Flow<Map<LocalDate, List<FollowedShiftDataModel>>>
    suspend fun putFollowedShifts(
        loginUsername: String,
        shifts: Map<LocalDate, List<FollowedShiftDataModel>>
    )
    /**
     * Lists the days within the bounds that already hold stored followed shifts for this login.
     */
    suspend fun getCachedFollowedDatesForRange(loginUsername: String, startDate: String, endDate: String): List<LocalDate>
    suspend fun clearFollowedShifts()
}
