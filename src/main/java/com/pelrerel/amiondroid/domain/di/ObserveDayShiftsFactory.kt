package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentGroupUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDayShiftsUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import o.bm3
import o.cc4

/**
 * Same three dependencies as ObserveCalendarShiftsFactory: the shift repository, the current group
 * and DateTimeHelper. Only the constructed use case type differs.
 */
internal object ObserveDayShiftsFactory : (cc4, bm3) -> ObserveDayShiftsUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = ObserveDayShiftsUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository,
        getCurrentGroupUseCase = scope.a(null, GetCurrentGroupUseCase::class, null) as GetCurrentGroupUseCase,
        dateTimeHelper = scope.a(null, DateTimeHelper::class, null) as DateTimeHelper
    )
}
