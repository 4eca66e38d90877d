/*
 * Builds a GetDepartmentsUseCase for Koin, resolving its AccountRepository from the given scope
 * and ignoring the passed parameters.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetDepartmentsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object DepartmentsUseCaseFactory : Function2<Scope, ParametersHolder, GetDepartmentsUseCase> {
    /**
     * Each call resolves the repository anew from the scope; parameters are unused.
     */
    override fun invoke(scope: Scope, parameters: ParametersHolder) =
        GetDepartmentsUseCase(
            repository = scope.get<AccountRepository>(),
        )
}
