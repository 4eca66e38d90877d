/*
 * Assembles a GetEnvironmentsUseCase for Koin from CurrentEnvironmentRepository and a
 * GetSortedEnvironmentsUseCase, both resolved from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetEnvironmentsUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetSortedEnvironmentsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetEnvironmentsUseCaseFactory : Function2<Scope, ParametersHolder, GetEnvironmentsUseCase> {
    /**
     * If GetSortedEnvironmentsUseCase is registered through GetSortedEnvironmentsUseCaseFactory,
     * this lookup also resolves the static and dynamic environment repositories.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetEnvironmentsUseCase = GetEnvironmentsUseCase(
        scope.get<CurrentEnvironmentRepository>(),
        scope.get<GetSortedEnvironmentsUseCase>(),
    )
}
