/*
 * Reloads the conversation list by clearing the repository and then asking it to fetch
 * conversations again.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import org.koin.core.annotation.Factory

@Factory
class RefreshConversationsUseCase(
    private val messageRepository: MessageRepository
) : BaseUseCase<Unit> {
    override suspend fun run(): Either<Failure, Unit> {
        // Runs before the fetch. The value from getConversations is dropped, so the result is
        // success whenever neither suspending call throws.
        messageRepository.clear()
        messageRepository.getConversations()
        return Unit.success()
    }
}
