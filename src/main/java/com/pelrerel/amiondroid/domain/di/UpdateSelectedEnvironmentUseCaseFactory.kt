/*
 * Builds the UpdateSelectedEnvironmentUseCase for Koin from CurrentEnvironmentRepository and an
 * UpdateDynamicEnvironmentSegmentKeyUseCase, both taken from the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.repositories.CurrentEnvironmentRepository
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateDynamicEnvironmentSegmentKeyUseCase
import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSelectedEnvironmentUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object UpdateSelectedEnvironmentUseCaseFactory : Function2<Scope, ParametersHolder, UpdateSelectedEnvironmentUseCase> {
    /**
     * The segment key use case is resolved second. When it is built by its own factory, it
     * resolves CurrentEnvironmentRepository again along with DynamicEnvironmentsApiRepository, and
     * whether both see one instance depends on how that repository is registered.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateSelectedEnvironmentUseCase = UpdateSelectedEnvironmentUseCase(
        scope.get<CurrentEnvironmentRepository>(),
        scope.get<UpdateDynamicEnvironmentSegmentKeyUseCase>()
    )
}
