/*
 * Supplies a ClearAccountDataUseCase, pulling both constructor dependencies from the calling Koin
 * scope with unqualified get() calls.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.ClearAccountDataUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val clearAccountDataUseCaseFactory: Scope.(ParametersHolder) -> ClearAccountDataUseCase = {
    ClearAccountDataUseCase(get(), get())
}
