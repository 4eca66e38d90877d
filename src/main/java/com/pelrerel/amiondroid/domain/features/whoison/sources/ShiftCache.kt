/*
 * Contract for holding the selected calendar date and a date-range pair. Each can be set and is
 * exposed as a flow that may emit null.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

import java.time.LocalDate

import kotlinx.coroutines.flow.Flow

interface ShiftCache {
    fun setSelectedDate(selectedDate: LocalDate)
    val observeSelectedDate: Flow<LocalDate?>
    fun setDateRange(dateRange: Pair<LocalDate, LocalDate>)
    val observeDateRange: Flow<Pair<LocalDate, LocalDate>?>
}
