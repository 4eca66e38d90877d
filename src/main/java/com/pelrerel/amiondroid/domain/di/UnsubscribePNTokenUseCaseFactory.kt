/*
 * Builds an UnsubscribePNTokenUseCase for Koin from one dependency in the resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.pushnotifications.usecases.UnsubscribePNTokenUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [UnsubscribePNTokenUseCase] Factory
 */
internal object UnsubscribePNTokenUseCaseFactory : Function2<Scope, ParametersHolder, UnsubscribePNTokenUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): UnsubscribePNTokenUseCase {
        // scope.get() infers the requested type from the constructor parameter; without a matching
        // definition, Koin throws rather than passing null.
        return UnsubscribePNTokenUseCase(scope.get())
    }
}
