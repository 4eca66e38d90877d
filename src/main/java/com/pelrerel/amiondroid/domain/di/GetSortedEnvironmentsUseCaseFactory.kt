/*
 * Builds the GetSortedEnvironmentsUseCase for Koin from a StaticEnvironmentsRepository and a
 * DynamicEnvironmentsApiRepository taken from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.StaticEnvironmentsRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetSortedEnvironmentsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetSortedEnvironmentsUseCaseFactory : Function2<Scope, ParametersHolder, GetSortedEnvironmentsUseCase> {
    /**
     * Arguments evaluate left to right, so the static repository is resolved before the dynamic
     * API one. If either lookup fails, Koin throws and no use case is created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetSortedEnvironmentsUseCase = GetSortedEnvironmentsUseCase(
        scope.get<StaticEnvironmentsRepository>(),
        scope.get<DynamicEnvironmentsApiRepository>()
    )
}
