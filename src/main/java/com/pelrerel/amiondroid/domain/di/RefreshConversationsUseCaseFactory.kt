/*
 * Creates a RefreshConversationsUseCase, passing it the one dependency Koin finds for the
 * constructor parameter's type in this scope.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.usecases.RefreshConversationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val refreshConversationsUseCaseFactory: Scope.(ParametersHolder) -> RefreshConversationsUseCase = {
    RefreshConversationsUseCase(get())
}
