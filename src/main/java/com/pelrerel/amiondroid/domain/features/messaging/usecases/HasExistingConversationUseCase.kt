/*
 * Finds an existing conversation id for a set of participants plus the current user. Empty lists
 * and placeholder ids are rejected first as typed failures. Then the user's own profile id is
 * appended and the lookup is delegated to `MessageRepository`.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import org.koin.core.annotation.Factory

@Factory
class HasExistingConversationUseCase(
  private val getDoxProfileUseCase: GetDoxProfileUseCase,
  private val messageRepository: MessageRepository
) : ParamsUseCase<String, HasExistingConversationUseCase.Params> {
  override suspend fun run(params: Params): Either<Failure, String> {
    // An empty participant list can never match, so it fails early without loading the profile.
    if (params.participantIds.isEmpty()) {
      return Either.error(NoConversationFound)
    }

    for (id in params.participantIds) {
      // The checked ids are "N/A" and empty. Both failure objects carry the same message, so
      // callers must tell them apart by type.
      if (id == "N/A" || id == "") {
        return Either.error(NoReplyConversation)
      }
    }

    // `getOrThrow` throws if the profile cannot be loaded, instead of returning a `Failure`.
    val myDoxId = getDoxProfileUseCase().getOrThrow().uuid
    // For example, ["a","b"] becomes ["a","b",myUuid]. Duplicates are not removed.
    val ids = params.participantIds + myDoxId

    val c = messageRepository.hasExistingConversation(params.currentConversationId, ids)
    // A null repository result maps to `NoConversationFound`.
    return c?.let { Either.success(c) } ?: Either.error(NoConversationFound)
  }

  data class Params(
    val currentConversationId: String?,
    val participantIds: List<String>,
  )

  object NoConversationFound : Failure.DataFailure("No existing conversation found.")
  object NoReplyConversation : Failure.DataFailure("No existing conversation found.")
}
