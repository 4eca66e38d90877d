/*
 * Marks one conversation as read through the message repository and reports success. The
 * repository call gets the conversation id from `Params`.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import org.koin.core.annotation.Factory

@Factory
class MarkConversationAsReadUseCase(
  private val messageRepository: MessageRepository
) : ParamsUseCase<Unit, MarkConversationAsReadUseCase.Params> {
  override suspend fun run(params: Params): Either<Failure, Unit> {
    // Nothing from the repository is inspected. If this call returns without throwing, the result
    // is `Unit` success.
    messageRepository.markConversationAsRead(params.conversationId)
    return Unit.success()
  }

  data class Params(
    val conversationId: String
  )
}
