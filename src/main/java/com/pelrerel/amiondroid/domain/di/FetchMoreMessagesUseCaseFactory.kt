package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreMessagesUseCase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds a FetchMoreMessagesUseCase from the MessagingRepository resolved through scope; the ParametersHolder
 * argument is never read.
 */
internal object FetchMoreMessagesUseCaseFactory : Function2<Scope, ParametersHolder, FetchMoreMessagesUseCase> {
    override fun invoke(scope: Scope, it: ParametersHolder): FetchMoreMessagesUseCase =
        FetchMoreMessagesUseCase(
            scope.get<MessagingRepository>()
        )
}
