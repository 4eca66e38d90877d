/*
 * Carries eight dates as start/end pairs for fetch, calendar view, list view and maximum bounds,
 * without checking their order.
 */
package com.pelrerel.amiondroid.domain.features.account.usecases

import java.time.LocalDate

data class RangeResult(
    val fetchStart: LocalDate,
    val fetchEnd: LocalDate,
    val observeCalendarStart: LocalDate,
    val observeCalendarEnd: LocalDate,
    val observeListStart: LocalDate,
    val observeListEnd: LocalDate,
    val maxStart: LocalDate,
    val maxEnd: LocalDate
)
