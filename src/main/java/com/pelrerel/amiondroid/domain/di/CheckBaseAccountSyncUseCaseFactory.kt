/*
 * Creates a CheckBaseAccountSyncUseCase, with Koin's get() inferring each of the three dependency
 * types from the constructor's parameters.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.account.usecases.CheckBaseAccountSyncUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val checkBaseAccountSyncUseCaseFactory: Scope.(ParametersHolder) -> CheckBaseAccountSyncUseCase = {
    CheckBaseAccountSyncUseCase(get(), get(), get())
}
