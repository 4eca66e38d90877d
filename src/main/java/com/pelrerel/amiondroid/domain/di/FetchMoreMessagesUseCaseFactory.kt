package com.pelrerel.amiondroid.domain.di

import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.usecases.FetchMoreMessagesUseCase
import o.bm3
import o.cc4

/**
 * Builds a FetchMoreMessagesUseCase from the MessagingRepository resolved through scope; the bm3
 * argument is never read.
 */
internal object FetchMoreMessagesUseCaseFactory : Function2<cc4, bm3, FetchMoreMessagesUseCase> {
    override fun invoke(scope: cc4, it: bm3): FetchMoreMessagesUseCase =
        FetchMoreMessagesUseCase(
            scope.a(null, MessagingRepository::class, null) as MessagingRepository
        )
}
