/*
 * Builds a LogOutUseCase from three dependencies, each resolved by type via get() in the scope
 * evaluating this definition.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val logOutUseCaseFactory: Scope.(ParametersHolder) -> LogOutUseCase = {
    LogOutUseCase(get(), get(), get())
}
