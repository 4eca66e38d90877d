/*
 * Handles a refresh of one conversation's messages by clearing the repository's stored messages
 * for that id and reporting success.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import org.koin.core.annotation.Factory

@Factory
class RefreshMessagesUseCase(
    private val messageRepository: MessageRepository
) : ParamsUseCase<Unit, RefreshMessagesUseCase.Params> {

    data class Params(val conversationId: String)

    override suspend fun run(params: Params): Either<Failure, Unit> {
        /**
         * Only this conversation's messages are cleared, and nothing is fetched here. Success is
         * returned whenever this call does not throw.
         */
        messageRepository.clearMessagesForConversation(params.conversationId)
        return Unit.success()
    }
}
