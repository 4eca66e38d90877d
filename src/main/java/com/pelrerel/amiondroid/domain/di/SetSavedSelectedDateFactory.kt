package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository
import com.pelrerel.amiondroid.domain.features.whoison.usecases.SetSavedSelectedDateUseCase
import o.bm3
import o.cc4

/**
 * Takes the ShiftRepository binding that ObserveSavedSelectedDateFactory also requests by the same
 * class.
 */
internal object SetSavedSelectedDateFactory : (cc4, bm3) -> SetSavedSelectedDateUseCase {
    override fun invoke(scope: cc4, parametersHolder: bm3) = SetSavedSelectedDateUseCase(
        shiftRepository = scope.a(null, ShiftRepository::class, null) as ShiftRepository
    )
}
