/*
 * Builds an UpdateSetQAIndicatorUseCase for Koin from one dependency in the resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.UpdateSetQAIndicatorUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [UpdateSetQAIndicatorUseCase] Factory
 */
internal object UpdateSetQAIndicatorUseCaseFactory : Function2<Scope, ParametersHolder, UpdateSetQAIndicatorUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UpdateSetQAIndicatorUseCase {
        // The dependency is chosen by the constructor parameter's declared type; changing that
        // type changes which Koin definition this factory requires.
        return UpdateSetQAIndicatorUseCase(scope.get())
    }
}
