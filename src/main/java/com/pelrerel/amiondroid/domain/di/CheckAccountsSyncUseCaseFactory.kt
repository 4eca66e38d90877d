/*
 * Builds a CheckAccountsSyncUseCase from a Koin scope, resolving each of its four constructor
 * arguments by type through get().
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.CheckAccountsSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val checkAccountsSyncUseCaseFactory: Scope.(ParametersHolder) -> CheckAccountsSyncUseCase = {
    CheckAccountsSyncUseCase(get(), get(), get(), get())
}
