/*
 * Builds an IsUserAuthenticatedUseCase for Koin from one dependency in the resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.session.usecases.IsUserAuthenticatedUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [IsUserAuthenticatedUseCase] Factory
 */
internal object IsUserAuthenticatedUseCaseFactory : Function2<Scope, ParametersHolder, IsUserAuthenticatedUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserAuthenticatedUseCase {
        // The argument type comes from the constructor's single parameter; a missing Koin
        // definition for it throws when this factory runs.
        return IsUserAuthenticatedUseCase(scope.get())
    }
}
