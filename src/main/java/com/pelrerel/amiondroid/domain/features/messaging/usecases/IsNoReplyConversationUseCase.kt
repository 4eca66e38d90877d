/*
 * Decides whether a conversation should be treated as one that cannot be answered, using only its
 * participant list. It delegates the account check to IsConversationFromAmionAccountUseCase and
 * adds its own check for deleted accounts. The result is always a success, so callers never see a
 * failure from this use case.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel

/**
 * Determine if a conversation is a no-reply conversation, based on its participants
 */
class IsNoReplyConversationUseCase(
        private val isConversationFromAmionAccountUseCase: IsConversationFromAmionAccountUseCase
) : SynchronousParamsUseCase<Boolean, IsNoReplyConversationUseCase.Params> {

    data class Params(
        val participants: List<MessageDataModel.Participant>?
    )

    override fun run(params: Params): Either<Failure, Boolean> {
        val participants = params.participants
        /**
         * A missing participant list returns false at once, without calling the account check.
         */
        return if (participants == null) {
            Either.success(false)
        } else {
            // A failure from the account check counts as false through getOrDefault. Because ||
            // short-circuits, deleted accounts are scanned only when that check is false. An empty
            // list gives false from any, so the answer then rests on the account check alone.
            val isNoReplyConversation = isConversationFromAmionAccountUseCase(IsConversationFromAmionAccountUseCase.Params(params.participants))
                    .getOrDefault(false) || participants.any { it.isDeletedAccount }
            Either.success(isNoReplyConversation)
        }
    }
}
