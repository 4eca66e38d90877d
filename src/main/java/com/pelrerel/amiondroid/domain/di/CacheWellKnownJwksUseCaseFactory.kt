/*
 * Koin factory lambda that builds the JWKS caching use case from the SessionRepository resolved
 * out of the calling scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.CacheWellKnownJwksUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * get throws at creation when no SessionRepository can be resolved from this scope.
 */
val CacheWellKnownJwksUseCaseFactory: Scope.(ParametersHolder) -> CacheWellKnownJwksUseCase = { parametersHolder ->
    CacheWellKnownJwksUseCase(
        get<SessionRepository>(),
    )
}
