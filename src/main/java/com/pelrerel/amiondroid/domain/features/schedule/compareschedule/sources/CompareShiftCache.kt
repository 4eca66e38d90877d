/*
 * Declares a date-keyed cache of compare-schedule shift lists that callers can stream as a Flow,
 * add to, clear, and query against a set of dates.
 */
package com.pelrerel.amiondroid.domain.features.schedule.compareschedule.sources

import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface CompareShiftCache {
    fun observeCompareShifts(): Flow<Map<LocalDate, List<CompareShiftDataModel>>>
    suspend fun addCompareShifts(shifts: Map<LocalDate, List<CompareShiftDataModel>>)
    suspend fun clearCompareShifts()
    /**
     * Unlike add and clear, this lookup does not suspend, so it can be called outside a coroutine.
     */
    fun getCachedCompareDatesForRange(queryDates: Set<LocalDate>): List<LocalDate>
}
