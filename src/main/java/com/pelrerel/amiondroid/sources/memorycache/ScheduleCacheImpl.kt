package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.schedule.myschedule.sources.ScheduleCache
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.onSubscription
import org.koin.core.annotation.Single

@Single
class ScheduleCacheImpl : ScheduleCache {

    /**
     * No replay, so the last value lives in the fields below and is sent on subscription.
     */
    private val currentSelectedDateFlow = MutableSharedFlow<LocalDate>()
    private val temporarySelectedDateFlow = MutableSharedFlow<LocalDate>()

    private var currentSelectedDate: LocalDate? = null
    private var temporarySelectedDate: LocalDate? = null

    override suspend fun applyCurrentSelectedDate(date: LocalDate) {
        currentSelectedDate = date
        currentSelectedDateFlow.emit(date)
    }

    override suspend fun applyTemporarySelectedDate(date: LocalDate) {
        temporarySelectedDate = date
        temporarySelectedDateFlow.emit(date)
    }

    override fun observeCurrentSelectedDate(): Flow<LocalDate?> {
        // Null before any date is applied; collectors fall back to today.
        return currentSelectedDateFlow.onSubscription<LocalDate?> {
            emit(currentSelectedDate)
        }
    }

    /**
     * Each new observer resets the temporary date, so it gets null first (collectors fall back to
     * today), then only dates applied afterwards.
     */
    override fun observeTemporarySelectedDate(): Flow<LocalDate?> {
        temporarySelectedDate = null
        return temporarySelectedDateFlow.onSubscription<LocalDate?> {
            emit(temporarySelectedDate)
        }
    }
}
