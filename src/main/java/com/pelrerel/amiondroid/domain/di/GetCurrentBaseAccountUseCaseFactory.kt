/*
 * Builds a GetCurrentBaseAccountUseCase for Koin by combining a login-account use case and a
 * department use case, both resolved from the scope by class; ParametersHolder is ignored.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.GetCurrentLoginAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentBaseAccountUseCase
import com.pelrerel.amiondroid.domain.features.whoison.usecases.GetCurrentDepartmentUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetCurrentBaseAccountUseCaseFactory : Function2<Scope, ParametersHolder, GetCurrentBaseAccountUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetCurrentBaseAccountUseCase {
        // Argument order must match the constructor: login account first, then department.
        return GetCurrentBaseAccountUseCase(
            scope.get<GetCurrentLoginAccountUseCase>(),
            scope.get<GetCurrentDepartmentUseCase>()
        )
    }
}
