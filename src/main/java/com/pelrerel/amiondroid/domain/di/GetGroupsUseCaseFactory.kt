package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.repositories.AccountRepository
import com.pelrerel.amiondroid.domain.features.ftue.usecases.GetGroupsUseCase

import kotlin.jvm.functions.Function2

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GetGroupsUseCaseFactory : Function2<Scope, ParametersHolder, GetGroupsUseCase> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GetGroupsUseCase {
        // Builds the use case from the AccountRepository resolved by class from the scope,
        // ignoring ParametersHolder.
        return GetGroupsUseCase(scope.get<AccountRepository>())
    }
}
