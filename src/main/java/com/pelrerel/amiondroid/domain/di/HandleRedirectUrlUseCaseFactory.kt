/*
 * Koin factory lambda that builds the redirect URL handler from the SessionRepository resolved out
 * of the calling scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.HandleRedirectUrlUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Shares its dependency type with CanHandleRedirectUrlUseCaseFactory, which checks the same kind
 * of URL first.
 */
val HandleRedirectUrlUseCaseFactory: Scope.(ParametersHolder) -> HandleRedirectUrlUseCase = { parametersHolder ->
    HandleRedirectUrlUseCase(
        get<SessionRepository>(),
    )
}
