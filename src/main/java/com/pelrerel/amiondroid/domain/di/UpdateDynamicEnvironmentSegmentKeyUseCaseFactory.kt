/*
 * Builds the UpdateDynamicEnvironmentSegmentKeyUseCase for Koin from the
 * DynamicEnvironmentsApiRepository and CurrentEnvironmentRepository resolved in the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.DynamicEnvironmentsApiRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateDynamicEnvironmentSegmentKeyUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateDynamicEnvironmentSegmentKeyUseCaseFactory :
    Function2<Scope, ParametersHolder, UpdateDynamicEnvironmentSegmentKeyUseCase> {
    /**
     * UpdateSelectedEnvironmentUseCaseFactory asks the scope for this use case. When this factory
     * backs that definition, both repositories here must resolve before an
     * UpdateSelectedEnvironmentUseCase can be created.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateDynamicEnvironmentSegmentKeyUseCase =
        UpdateDynamicEnvironmentSegmentKeyUseCase(scope.get<DynamicEnvironmentsApiRepository>(), scope.get<CurrentEnvironmentRepository>())
}
