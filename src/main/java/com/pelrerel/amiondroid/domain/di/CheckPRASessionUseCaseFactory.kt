/*
 * Constructs a CheckPRASessionUseCase from two scope lookups; if either type has no definition,
 * Koin throws when resolving it.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pra.usecases.CheckPRASessionUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val checkPRASessionUseCaseFactory: Scope.(ParametersHolder) -> CheckPRASessionUseCase = {
    CheckPRASessionUseCase(get(), get())
}
