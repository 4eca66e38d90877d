/*
 * Gives Koin an IsProductionEnvironmentUseCase that reads from the CurrentEnvironmentRepository
 * found in the requesting scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.IsProductionEnvironmentUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object IsProductionEnvironmentUseCaseFactory : Function2<Scope, ParametersHolder, IsProductionEnvironmentUseCase> {
    /**
     * SubscribePNTokenUseCaseFactory asks the scope for this use case, so a missing
     * CurrentEnvironmentRepository can also surface there.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsProductionEnvironmentUseCase =
        IsProductionEnvironmentUseCase(scope.get<CurrentEnvironmentRepository>())
}
