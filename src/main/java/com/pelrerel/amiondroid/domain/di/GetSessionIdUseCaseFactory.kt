/*
 * Constructs a GetSessionIdUseCase around one dependency that Koin resolves from the scope by the
 * constructor's parameter type.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.GetSessionIdUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val getSessionIdUseCaseFactory: Scope.(ParametersHolder) -> GetSessionIdUseCase = {
    GetSessionIdUseCase(get())
}
