/*
 * Deletes a conversation through MessageRepository and returns Unit success as soon as that call
 * completes. Any exception from the repository is not turned into a Failure here, so it propagates
 * out of run to the caller.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import org.koin.core.annotation.Factory

@Factory
class DeleteConversationUseCase(
  private val messageRepository: MessageRepository,
) : ParamsUseCase<Unit, DeleteConversationUseCase.Params> {

  override suspend fun run(params: Params): Either<Failure, Unit> {
    messageRepository.deleteConversation(params.conversationId)
    return Unit.success()
  }

  data class Params(val conversationId: String)
}
