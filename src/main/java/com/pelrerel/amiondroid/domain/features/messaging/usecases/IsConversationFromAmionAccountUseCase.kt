/*
 * Decides whether any participant of a conversation has the exact display name "Amion.com". It has
 * no dependencies and always returns success.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import org.koin.core.annotation.Factory

@Factory
class IsConversationFromAmionAccountUseCase : SynchronousParamsUseCase<Boolean, IsConversationFromAmionAccountUseCase.Params> {
  override fun run(params: Params): Either<Failure, Boolean> {

    var isAmionUser = false

    params.participants.forEach { participant ->
      if (participant.name == "Amion.com") {
        isAmionUser = true
        // `return@forEach` only ends this lambda call, so the loop still visits every remaining
        // participant. The flag stays true once it is set.
        return@forEach
      }
    }

    return Either.success(isAmionUser)
  }

  data class Params(
    val participants: List<MessageDataModel.Participant>
  )

}
