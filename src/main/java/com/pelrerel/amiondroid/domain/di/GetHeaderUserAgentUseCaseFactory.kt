/*
 * Builds a GetHeaderUserAgentUseCase for Koin from one dependency held by the resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.system.usecases.GetHeaderUserAgentUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [GetHeaderUserAgentUseCase] Factory
 */
internal object GetHeaderUserAgentUseCaseFactory : Function2<Scope, ParametersHolder, GetHeaderUserAgentUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetHeaderUserAgentUseCase {
        // Koin resolves the argument by the constructor parameter's type, and each call to invoke
        // constructs a new use case.
        return GetHeaderUserAgentUseCase(scope.get())
    }
}
