package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveCalendarShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import o.bm3
import o.cc4

/**
 * Shares its wiring with ObserveDayShiftsFactory, so a change to those dependencies likely applies
 * to both factories.
 */
internal object ObserveCalendarShiftsFactory : (cc4, bm3) -> ObserveCalendarShiftsUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = ObserveCalendarShiftsUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository,
        getCurrentGroupUseCase = scope.a(null, GetCurrentGroupUseCase::class, null) as GetCurrentGroupUseCase,
        dateTimeHelper = scope.a(null, DateTimeHelper::class, null) as DateTimeHelper
    )
}
