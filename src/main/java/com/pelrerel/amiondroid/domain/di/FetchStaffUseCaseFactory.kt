package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.account.usecases.FetchStaffUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a FetchStaffUseCase from the AccountRepository resolved through scope; the ParametersHolder argument
 * is never read here.
 */
internal object FetchStaffUseCaseFactory : Function2<Scope, ParametersHolder, FetchStaffUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): FetchStaffUseCase =
        FetchStaffUseCase(
            scope.get<AccountRepository>()
        )
}
