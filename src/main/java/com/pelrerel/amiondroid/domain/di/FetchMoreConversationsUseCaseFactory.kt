/*
 * Provides a FetchMoreConversationsUseCase, taking its one constructor dependency from the Koin
 * scope; the ParametersHolder argument goes unread.
 */
package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreConversationsUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val fetchMoreConversationsUseCaseFactory: Scope.(ParametersHolder) -> FetchMoreConversationsUseCase = {
    FetchMoreConversationsUseCase(get())
}
