/*
 * Koin factory lambda that builds the redirect-URL check over the SessionRepository taken from the
 * calling scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.CanHandleRedirectUrlUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * HandleRedirectUrlUseCaseFactory resolves the same SessionRepository type, so both see whatever
 * instance that registration supplies.
 */
val CanHandleRedirectUrlUseCaseFactory: Scope.(ParametersHolder) -> CanHandleRedirectUrlUseCase = { parametersHolder ->
    CanHandleRedirectUrlUseCase(
        get<SessionRepository>(),
    )
}
