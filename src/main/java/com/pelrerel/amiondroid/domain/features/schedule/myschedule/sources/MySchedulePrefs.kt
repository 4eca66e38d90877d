/*
 * Declares schedule preferences as pairs, each with a Flow to observe one stored value and a
 * suspend function to write it.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface MySchedulePrefs {
    fun observeIsCalendarVisible(): Flow<Boolean>
    suspend fun applyIsCalendarVisible(visible: Boolean)
    fun observeFilteredScheduleSubscriptionStaffIds(): Flow<List<Long>>
    /**
     * The ids passed in may contain nulls, while the matching observer emits a list of non-null
     * Long values.
     */
    suspend fun applyFilteredScheduleSubscriptionStaffIds(ids: List<Long?>)
    fun observeShowClaimYourScheduleNextDate(): Flow<LocalDate?>
    suspend fun applyShowClaimYourScheduleNextDate(date: LocalDate)
}
