/*
 * Builds a GetShowQAIndicatorUseCase for Koin from one dependency in the resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetShowQAIndicatorUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [GetShowQAIndicatorUseCase] Factory
 */
internal object GetShowQAIndicatorUseCaseFactory : Function2<Scope, ParametersHolder, GetShowQAIndicatorUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetShowQAIndicatorUseCase {
        // The dependency is looked up by the constructor parameter's inferred type; if Koin has no
        // definition for it, resolution throws here.
        return GetShowQAIndicatorUseCase(scope.get())
    }
}
