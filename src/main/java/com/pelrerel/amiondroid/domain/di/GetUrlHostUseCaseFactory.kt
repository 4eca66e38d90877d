/*
 * Builds a GetUrlHostUseCase for Koin; it takes no dependencies, so the scope is never consulted.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetUrlHostUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [GetUrlHostUseCase] Factory
 */
internal object GetUrlHostUseCaseFactory : Function2<Scope, ParametersHolder, GetUrlHostUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetUrlHostUseCase {
        // Because nothing is resolved, this call cannot fail on a missing Koin definition.
        return GetUrlHostUseCase()
    }
}
