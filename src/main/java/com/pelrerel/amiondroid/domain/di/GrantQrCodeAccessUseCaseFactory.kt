/*
 * Koin factory lambda that builds the QR code access grant use case over the SessionRepository
 * resolved from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.GrantQrCodeAccessUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Each call of this lambda constructs a new use case instance around the resolved repository.
 */
val GrantQrCodeAccessUseCaseFactory: Scope.(ParametersHolder) -> GrantQrCodeAccessUseCase = { parametersHolder ->
    GrantQrCodeAccessUseCase(
        get<SessionRepository>(),
    )
}
