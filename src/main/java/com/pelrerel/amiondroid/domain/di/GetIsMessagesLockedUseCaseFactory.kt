/*
 * Creates a GetIsMessagesLockedUseCase; each invocation of this lambda constructs a new instance
 * from two scope-resolved dependencies.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.featurelock.usecases.GetIsMessagesLockedUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val getIsMessagesLockedUseCaseFactory: Scope.(ParametersHolder) -> GetIsMessagesLockedUseCase = {
    GetIsMessagesLockedUseCase(get(), get())
}
