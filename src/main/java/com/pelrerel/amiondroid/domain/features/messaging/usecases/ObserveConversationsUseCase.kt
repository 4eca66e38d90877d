/*
 * Turns the repository's conversation stream into a stream of Either results for callers that
 * observe conversations. run wraps observeConversations in a cold flow, so each collector starts
 * its own repository subscription only when it begins collecting. Each emitted
 * ConversationsDataModel becomes either a success or the EmptyConversations failure.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveConversationsUseCase(
    private val messageRepository: MessageRepository
) : FlowUseCase<ConversationsDataModel> {

    /**
     * A single shared failure object, so every empty result is the same instance and callers can
     * compare it by identity.
     */
    object EmptyConversations : Failure.DataFailure()

    override fun run(): Flow<Either<Failure, ConversationsDataModel>> {
        return flow {
            // An empty list only counts as a failure once no refresh is running
            messageRepository.observeConversations().map { conversations ->
                if (conversations.conversations.isNotEmpty() || conversations.isRefreshing) {
                    Either.success(conversations)
                } else {
                    Either.error(EmptyConversations)
                }
            }.collect(this)
        }
    }
}
