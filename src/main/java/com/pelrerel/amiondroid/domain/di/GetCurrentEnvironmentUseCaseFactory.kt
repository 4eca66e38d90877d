/*
 * Builds a GetCurrentEnvironmentUseCase for Koin around the CurrentEnvironmentRepository resolved
 * from the requesting scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetCurrentEnvironmentUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentEnvironmentUseCaseFactory : Function2<Scope, ParametersHolder, GetCurrentEnvironmentUseCase> {
    /**
     * CurrentEnvironmentRepository is also requested by the factories for GetEnvironmentsUseCase,
     * IsProductionEnvironmentUseCase and both update use cases in this package.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentEnvironmentUseCase = GetCurrentEnvironmentUseCase(
        scope.get<CurrentEnvironmentRepository>()
    )
}
