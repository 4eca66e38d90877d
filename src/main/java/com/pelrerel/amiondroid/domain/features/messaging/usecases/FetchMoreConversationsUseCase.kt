/*
 * Asks MessageRepository to fetch and cache the next page of conversations, then returns Unit
 * success. The new conversations are not returned by this call, and callers see them through
 * observeConversations.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import org.koin.core.annotation.Factory

@Factory
class FetchMoreConversationsUseCase(
  private val messageRepository: MessageRepository,
) : BaseUseCase<Unit> {

  override suspend fun run(): Either<Failure, Unit> {
    messageRepository.getMoreConversations()
    return Unit.success()
  }
}
