/*
 * Sends a chat message optimistically. It first stores a SENDING copy of the message through the
 * repository, then uploads any attachment and asks the repository to create the conversation or
 * post into it. If either step throws, the stored copy is rewritten as FAILED and a
 * SendMessageFailure carrying the local conversation id is returned. The caller's own profile
 * supplies the sender and is left out of the recipient list.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import com.pelrerel.amiondroid.domain.features.session.usecases.GetDoxProfileUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import kotlin.random.Random
import org.koin.core.annotation.Factory

@Factory
class SendMessageUseCase(
  private val messageRepository: MessageRepository,
  private val hasExistingConversationUseCase: HasExistingConversationUseCase,
  private val doxProfileUseCase: GetDoxProfileUseCase,
  private val uploadFileUseCase: UploadFileUseCase,
  private val dateTimeHelper: DateTimeHelper
) : ParamsUseCase<String, SendMessageUseCase.Params> {

  override suspend fun run(params: Params): Either<Failure, String> {
    val doxProfile = doxProfileUseCase().getOrThrow()
    val allParticipantUuids = params.participants.map { it.uuid }
    val otherParticipantUuids = allParticipantUuids.filter { it != doxProfile.uuid }
    // A missing id gets a random integer string, so the optimistic message can be stored before
    // the service assigns real ids.
    val conversationId = params.conversationId ?: createPendingId()
    val messageId = params.messageId ?: createPendingId()

    // Until the upload finishes, the local URL doubles as the thumbnail, and the file name and
    // size stay unknown.
    val optimisticAttachment = params.attachmentUrl?.let {
      MessageDataModel.Attachment(
        fileName = null,
        fileSize = null,
        url = it,
        thumbnailUrl = it
      )
    }

    val optimisticMessage = MessageDataModel(
      conversationId = conversationId,
      id = messageId,
      subject = params.subject,
      text = params.message,
      createdAt = dateTimeHelper.getNow(),
      status = MessageDataModel.SendStatus.SENDING,
      sender = MessageDataModel.Participant(
        uuid = doxProfile.uuid,
        name = doxProfile.name
      ),
      participants = params.participants,
      attachments = listOfNotNull(optimisticAttachment)
    )

    // Captures conversationId and optimisticMessage, so the FAILED copy keeps the same ids and
    // timestamp as the SENDING one.
    suspend fun recordFailure(): Either<Failure, String> {
      messageRepository.updateMessageForConversation(
        conversationId,
        optimisticMessage.copy(status = MessageDataModel.SendStatus.FAILED)
      )
      return Either.error(SendMessageFailure(conversationId))
    }

    // Stored before any network work, so the message is recorded even if the upload or
    // conversation creation throws.
    messageRepository.updateMessageForConversation(conversationId, optimisticMessage)

    // Null when there is no attachment. Any exception from the upload, including getOrThrow on an
    // error result, ends the send as failed.
    val remoteAttachmentId = try {
      params.attachmentUrl?.let {
        uploadFileUseCase(
          UploadFileUseCase.Params(
            id = messageId,
            uri = it
          )
        ).getOrThrow()
      }
    } catch (e: Exception) {
      return recordFailure()
    }

    return try {
      // Checks the caller's id, not the generated one. Null, "abc" or "42" count as pending, while
      // "-7" or "0" take the else branch.
      val serviceConversationId = if (isPendingId(params.conversationId)) {
        val hasExistingConversation = hasExistingConversationUseCase(
          HasExistingConversationUseCase.Params(
            params.conversationId,
            allParticipantUuids.minus(doxProfile.uuid)
          )
        )
        // An existing conversation's id, if any, replaces the pending one
        messageRepository.createConversation(
          pendingConversationId = hasExistingConversation.getOrNull(),
          pendingMessageId = messageId,
          encryptedAttachments = remoteAttachmentId,
          body = params.message,
          userIds = otherParticipantUuids,
        )
      } else {
        messageRepository.createConversation(
          pendingConversationId = conversationId,
          pendingMessageId = messageId,
          encryptedAttachments = remoteAttachmentId,
          body = params.message,
          userIds = otherParticipantUuids,
        )
      }
      // On success the result carries whatever id createConversation returns, not the local
      // conversationId.
      Either.success(serviceConversationId)
    } catch (e: Exception) {
      recordFailure()
    }
  }

  /**
   * The value can be any Int, including a negative one.
   */
  private fun createPendingId(): String {
    return Random.nextInt().toString()
  }

  // Missing or non-numeric ids count as pending, as do positive numeric ones
  private fun isPendingId(id: String?): Boolean {
    return (id?.toLongOrNull() ?: 1L) > 0L
  }

  /**
   * A given messageId is used for both the stored copy and the upload id. When it is null, a
   * random one is made.
   */
  data class Params(
    val conversationId: String?,
    val participants: List<MessageDataModel.Participant>,
    val subject: String,
    val message: String,
    val attachmentUrl: String?,
    val messageId: String? = null
  )

  /**
   * pendingConversationId holds the local id that the failed copy was stored under.
   */
  data class SendMessageFailure(
    val pendingConversationId: String?
  ) : Failure.DataFailure()
}
