/*
 * Builds a ShowQAEnvironmentIndicatorUseCase for Koin from a repository and an isReleaseUseCase
 * resolved in the scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.ShowQAEnvironmentIndicatorUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [ShowQAEnvironmentIndicatorUseCase] Factory
 */
internal object ShowQAEnvironmentIndicatorUseCaseFactory : Function2<Scope, ParametersHolder, ShowQAEnvironmentIndicatorUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): ShowQAEnvironmentIndicatorUseCase {
        // Both lookups go by the declared parameter types, so whatever Koin registers must be
        // bound to those exact types.
        return ShowQAEnvironmentIndicatorUseCase(
            repository = scope.get(),
            isReleaseUseCase = scope.get()
        )
    }
}
