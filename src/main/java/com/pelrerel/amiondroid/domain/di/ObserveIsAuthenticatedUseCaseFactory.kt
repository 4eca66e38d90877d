/*
 * Gives Koin an ObserveIsAuthenticatedUseCase built on the SessionRepository from the auth
 * contracts package, resolved in the requesting scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.ObserveIsAuthenticatedUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object ObserveIsAuthenticatedUseCaseFactory : Function2<Scope, ParametersHolder, ObserveIsAuthenticatedUseCase> {
    /**
     * CheckAuthorizedUserPermissionUseCaseFactory requests the same SessionRepository type.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): ObserveIsAuthenticatedUseCase = ObserveIsAuthenticatedUseCase(scope.get<SessionRepository>())
}
