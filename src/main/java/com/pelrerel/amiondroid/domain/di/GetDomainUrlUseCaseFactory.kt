/*
 * Builds a GetDomainUrlUseCase for Koin, passing it one dependency from the resolving scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.dynamicenvironments.usecases.GetDomainUrlUseCase
import kotlin.jvm.functions.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * [GetDomainUrlUseCase] Factory
 */
internal object GetDomainUrlUseCaseFactory : Function2<Scope, ParametersHolder, GetDomainUrlUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetDomainUrlUseCase {
        // The positional scope.get() takes its type from the constructor's first parameter, so
        // changing that parameter's type changes what Koin looks up.
        return GetDomainUrlUseCase(scope.get())
    }
}
