/*
 * Keeps a temporary and a current selected date, each observed as a nullable Flow and set by a
 * suspend call.
 */
package com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources

import java.time.LocalDate
import kotlinx.coroutines.flow.Flow

interface ScheduleCache {
    fun observeTemporarySelectedDate(): Flow<LocalDate?>
    suspend fun applyTemporarySelectedDate(date: LocalDate)

    fun observeCurrentSelectedDate(): Flow<LocalDate?>
    suspend fun applyCurrentSelectedDate(date: LocalDate)
}
