/*
 * Sends a message while keeping a local copy of it visible in its conversation. run first writes a
 * SENDING message into the repository under the target conversation. It then either creates a new
 * conversation or replies to an existing one. If any exception is thrown, it rewrites the same
 * message as FAILED and returns SendMessageFailure carrying the conversation id. Conversations and
 * messages that are not yet known to the server get random negative ids.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.account.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentDataModelFactoryImpl
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel.Attachment
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel.Participant
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel.SendStatus
import com.pelrerel.amiondroid.domain.features.messaging.entities.SendMessagePost
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import kotlin.random.Random

/**
 * Sends a message, marking it as failed in its conversation when sending fails.
 */
class SendMessageUseCase2(
    private val messagingRepository: MessagingRepository,
    private val attachmentDataModelFactory: AttachmentDataModelFactoryImpl,
    private val doxProfileUseCase: GetDoxProfileUseCase,
    private val dateTimeHelper: DateTimeHelper,
) : ParamsUseCase<Long, SendMessageUseCase2.Params> {
    /**
     * A null or negative conversationId creates a new conversation, otherwise the existing one is replied to
     */
    data class Params(
        val conversationId: Long?,
        val participants: List<MessageDataModel.Participant>,
        val subject: String,
        val message: String,
        val attachmentUrl: String?,
        val messageId: Long? = null,
    )

    data class SendMessageFailure(
        val pendingConversationId: Long?
    ) : Failure.DataFailure()

    @Suppress("ComplexMethod", "TooGenericExceptionCaught")
    override suspend fun run(params: Params): Either<Failure, Long> {
        /**
         * A profile failure throws here, before the try block, so no pending message is written
         * and the exception leaves run uncaught.
         */
        val doxProfile = doxProfileUseCase.invoke().getOrThrow()

        /**
         * The participants' uuids become the user ids passed to createConversation.
         */
        val pendingAnnotations = params.participants.map { it.uuid }

        /**
         * A given messageId is kept as is, so a rewritten message reuses that id; otherwise a new
         * negative id is drawn.
         */
        val messageId = params.messageId ?: createPendingId()

        /**
         * Only a null id is replaced. A negative id supplied by the caller is kept, and is still
         * treated as pending below.
         */
        val conversationId = params.conversationId ?: createPendingId()
        val attachmentUrl = params.attachmentUrl

        val attachment = if (attachmentUrl != null) {
            // The local attachment holds only the URL, placed in its last two fields.
            listOf(Attachment(null, null, null, attachmentUrl, attachmentUrl))
        } else {
            emptyList()
        }

        val sendStatus = SendStatus.SENDING
        val pendingMessage = MessageDataModel(
            sendStatus = sendStatus,
            body = params.message,
            createdAt = dateTimeHelper.getNow(),
            conversationId = conversationId,
            id = messageId,
            subject = params.subject,
            fromParticipant = Participant(doxProfile.uuid, doxProfile.name),
            nonUserRecipients = params.participants,
            attachments = attachment
        )

        /**
         * The server post gets an attachment built by the factory, while the local message keeps
         * the raw URL.
         */
        val newAttachment = if (attachmentUrl != null) {
            attachmentDataModelFactory.generateAttachmentPost(attachmentUrl)
        } else {
            null
        }
        val sendMessagePost = SendMessagePost(
            subject = params.subject,
            message = params.message,
            attachment = newAttachment
        )

        // Pending message is the last thing in the conversation.
        messagingRepository.updateMessageForConversation(
            conversationId,
            pendingMessage.copy(sendStatus = sendStatus)
        )

        try {
            // The test runs on params.conversationId, not on the local id. Null or negative means
            // create, and createConversation also receives the local pending id.
            val sentConversationId = if (isPendingId(params.conversationId)) {
                messagingRepository.createConversation(
                    pendingAnnotations,
                    sendMessagePost,
                    conversationId
                )
            } else {
                // This cannot fail, because isPendingId returned false only for a non-null value.
                val conversationId = checkNotNull(params.conversationId)
                messagingRepository.replyConversation(conversationId, sendMessagePost)
            }
            // On success the id comes from the repository, not from the local pending id.
            return Either.success(sentConversationId)
        } catch (e: Exception) {
            // Message we tried to send is no longer pending
            messagingRepository.updateMessageForConversation(
                conversationId,
                pendingMessage.copy(sendStatus = SendStatus.FAILED)
            )
            // pendingConversationId is the local id, whether it was supplied or drawn, so it
            // matches where the FAILED message was stored.
            return Either.error(
                SendMessageFailure(
                    pendingConversationId = conversationId
                )
            )
        }
    }

    private fun isPendingId(conversationId: Long?): Boolean {
        // Zero counts as a real server id; only values below zero are pending.
        return conversationId == null || conversationId < 0L
    }

    /**
     * Identifier for conversations and messages created locally but not yet sent to the server
     */
    private fun createPendingId(): Long {
        // The upper bound is exclusive, so the result is in [Long.MIN_VALUE, -1] and always passes
        // isPendingId.
        return Random.nextLong(Long.MIN_VALUE, 0L)
    }
}
