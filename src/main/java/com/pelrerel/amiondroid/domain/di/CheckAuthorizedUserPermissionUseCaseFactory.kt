/*
 * Gives Koin a CheckAuthorizedUserPermissionUseCase backed by the SessionRepository from the auth
 * contracts package, looked up in the requesting scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAuthorizedUserPermissionUseCase
import com.pelrerel.auth.contracts.repositories.SessionRepository

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CheckAuthorizedUserPermissionUseCaseFactory : Function2<Scope, ParametersHolder, CheckAuthorizedUserPermissionUseCase> {
    /**
     * Each call constructs a new use case object around whatever SessionRepository the scope
     * returns.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): CheckAuthorizedUserPermissionUseCase =
        CheckAuthorizedUserPermissionUseCase(scope.get<SessionRepository>())
}
