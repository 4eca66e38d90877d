/*
 * Constructs a SetIsMessagesLockedUseCase from one scope-resolved dependency; no injection
 * parameters are read from the ParametersHolder.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.featurelock.usecases.SetIsMessagesLockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val setIsMessagesLockedUseCaseFactory: Scope.(ParametersHolder) -> SetIsMessagesLockedUseCase = {
    SetIsMessagesLockedUseCase(get())
}
