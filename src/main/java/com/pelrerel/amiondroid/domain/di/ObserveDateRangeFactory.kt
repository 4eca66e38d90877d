package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveDateRangeUseCase
import o.bm3
import o.cc4

/**
 * Reads the date range through ShiftRepository. It is the counterpart of SetDateRangeFactory,
 * which resolves the same type.
 */
internal object ObserveDateRangeFactory : (cc4, bm3) -> ObserveDateRangeUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = ObserveDateRangeUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository
    )
}
