/*
 * Holds a date range and a selected date as state flows that start at null. Each setter replaces
 * the current value, and collectors receive the latest one.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.whoison.sources.ShiftCache
import java.time.LocalDate
import kotlinx.coroutines.flow.MutableStateFlow

class ShiftCacheImpl : ShiftCache {
    override val observeDateRange = MutableStateFlow<Pair<LocalDate, LocalDate>?>(null)
    override val observeSelectedDate = MutableStateFlow<LocalDate?>(null)

    override fun setDateRange(dateRange: Pair<LocalDate, LocalDate>) {
        observeDateRange.value = dateRange
    }

    override fun setSelectedDate(date: LocalDate) {
        observeSelectedDate.value = date
    }
}
