package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.ObserveSavedSelectedDateUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import o.bm3
import o.cc4

/**
 * Needs DateTimeHelper as well as ShiftRepository. SetSavedSelectedDateFactory uses only the
 * repository.
 */
internal object ObserveSavedSelectedDateFactory : (cc4, bm3) -> ObserveSavedSelectedDateUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = ObserveSavedSelectedDateUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository,
        dateTimeHelper = scope.a(null, DateTimeHelper::class, null) as DateTimeHelper
    )
}
