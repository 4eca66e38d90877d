package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetDateRangeUseCase
import o.bm3
import o.cc4

/**
 * Writes the date range through ShiftRepository, the type ObserveDateRangeFactory reads from.
 */
internal object SetDateRangeFactory : (cc4, bm3) -> SetDateRangeUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = SetDateRangeUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository
    )
}
