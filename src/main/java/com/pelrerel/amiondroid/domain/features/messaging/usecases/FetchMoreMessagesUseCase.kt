/*
 * Asks the message repository to load more messages for one conversation and reports success. The
 * use case is a factory-scoped wrapper around `MessageRepository.getMoreMessages`, keyed by the
 * conversation id in `Params`.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import org.koin.core.annotation.Factory

@Factory
class FetchMoreMessagesUseCase(
  private val messageRepository: MessageRepository
) : ParamsUseCase<Unit, FetchMoreMessagesUseCase.Params> {
  override suspend fun run(params: Params): Either<Failure, Unit> {
    // Any value the repository returns is ignored, so the result is `Unit` success whenever this
    // call returns normally.
    messageRepository.getMoreMessages(params.conversationId)
    return Unit.success()
  }

  data class Params(
    val conversationId: String
  )
}
