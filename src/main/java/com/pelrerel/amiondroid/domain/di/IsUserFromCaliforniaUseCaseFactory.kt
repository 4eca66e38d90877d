/*
 * Builds an IsUserFromCaliforniaUseCase for Koin with no injected dependencies.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.settings.usecases.IsUserFromCaliforniaUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [IsUserFromCaliforniaUseCase] Factory
 */
internal object IsUserFromCaliforniaUseCaseFactory : Function2<Scope, ParametersHolder, IsUserFromCaliforniaUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): IsUserFromCaliforniaUseCase {
        // No scope lookup happens here, so this factory does not depend on any other Koin
        // definition being present.
        return IsUserFromCaliforniaUseCase()
    }
}
