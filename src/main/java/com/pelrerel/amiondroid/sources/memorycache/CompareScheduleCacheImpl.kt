/*
 * Holds compare-schedule shifts keyed by date in a MapCache and exposes them as a flow; callers
 * add batches of dates, clear them, and ask which cached dates lie outside a query.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.account.entities.CompareShiftDataModel
import com.pelrerel.amiondroid.domain.features.schedule.compareschedule.sources.CompareShiftCache
import kotlinx.coroutines.flow.Flow
import org.koin.core.annotation.Single
import java.time.LocalDate

@Single
class CompareScheduleCacheImpl : CompareShiftCache {
    private val shiftsCache = MapCache<LocalDate, List<CompareShiftDataModel>>(emptyMap())

    override suspend fun addCompareShifts(shifts: Map<LocalDate, List<CompareShiftDataModel>>) {
        shiftsCache.addEntries(shifts)
    }

    override suspend fun clearCompareShifts() {
        shiftsCache.clear()
        shiftsCache.addEntries(emptyMap())
    }

    /**
     * Returns the cached dates missing from queryDates: cached days 1 and 2 with query days 2 and
     * 3 gives [day 1]; with no entries the result is empty.
     */
    override fun getCachedCompareDatesForRange(queryDates: Set<LocalDate>): List<LocalDate> {
        return buildSet {
            addAll(shiftsCache.entries?.keys ?: emptySet())
            removeAll(queryDates)
        }.toList()
    }

    override fun observeCompareShifts(): Flow<Map<LocalDate, List<CompareShiftDataModel>>> = shiftsCache.observe()
}
