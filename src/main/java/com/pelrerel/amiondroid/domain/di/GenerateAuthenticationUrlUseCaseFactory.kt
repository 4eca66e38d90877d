/*
 * Koin factory lambda that builds the authentication URL generator from the SessionRepository
 * resolved out of the calling scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.GenerateAuthenticationUrlUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Resolution happens on each call of this lambda; a missing SessionRepository fails then, not at
 * module load.
 */
val GenerateAuthenticationUrlUseCaseFactory: Scope.(ParametersHolder) -> GenerateAuthenticationUrlUseCase = { parametersHolder ->
    GenerateAuthenticationUrlUseCase(
        get<SessionRepository>(),
    )
}
