/*
 * Yields an IsPRAUserUseCase built from the single dependency found in the Koin scope for its
 * parameter type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pra.usecases.IsPRAUserUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val isPRAUserUseCaseFactory: Scope.(ParametersHolder) -> IsPRAUserUseCase = {
    IsPRAUserUseCase(get())
}
