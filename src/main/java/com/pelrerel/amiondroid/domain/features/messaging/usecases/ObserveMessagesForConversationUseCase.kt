/*
 * Maps a conversation id to a stream of that conversation's messages wrapped in Either, turning an
 * empty list with no refresh running into the NoMessages failure. Unlike the conversation use
 * case, run calls observeMessages as soon as it is invoked rather than inside a flow builder, and
 * only the mapping waits for collection.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveMessagesForConversationUseCase(
    private val messageRepository: MessageRepository
) : FlowParamsUseCase<MessagesDataModel, ObserveMessagesForConversationUseCase.Params> {

    data class Params(
        val conversationId: String?
    )


    object NoMessages : Failure.DataFailure()

    override fun run(params: Params): Flow<Either<Failure, MessagesDataModel>> {
        /**
         * A null id never reaches the repository: it yields a flow that emits a single NoMessages
         * error and then completes.
         */
        return params.conversationId?.let {
            // An empty list only counts as a failure once no refresh is running
            messageRepository.observeMessages(params.conversationId).map { messages ->
                if (messages.messages.isNotEmpty() || messages.isRefreshing) {
                    Either.success(messages)
                } else {
                    Either.error(NoMessages)
                }
            }
        } ?: flowOf(Either.error(NoMessages))
    }
}
