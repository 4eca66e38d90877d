package com.pelrerel.amiondroid.domain.features.messaging.repositories

import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentInfoDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.EncryptedUploadPathDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import kotlinx.coroutines.flow.Flow
import java.io.File

/**
 * Interface for the messages repository
 */
interface MessageRepository {
    /**
     * Returns a Flow listening for changes made to the [ConversationsCache]
     * @return A Flow<[ConversationsDataModel]?> so that we always emit the latest
     * cached results from the [ConversationsCache]
     */
    suspend fun observeConversations(): Flow<ConversationsDataModel>

    /**
     * Gets conversations from the source and stores it in the [ConversationsCache] as part of
     * the repository
     */
    suspend fun getConversations()

    /**
     * Gets and saves more conversations to [ConversationsCache] using the lastCursor.
     */
    suspend fun getMoreConversations()

    /**
     * Updates latest message for a conversation in the [ConversationsCache]
     */
    suspend fun updateMessageForConversation(
        conversationId: String,
        latestMessage: MessageDataModel,
    )

    /**
     * Clears conversations from the [ConversationsCache] as part of the repository
     */
    suspend fun clear()

    /**
     * Returns a Flow listening for changes made to the [MessageCache]
     * @return A Flow<[MessagesDataModel]> so that we always emit the latest
     * cached results from the [MessageCache]
     */
    fun observeMessages(conversationId: String): Flow<MessagesDataModel>

    /**
     * Gets messages from the source and stores them in the [MessageCache] as part of
     * the repository
     */
    suspend fun getMessages(conversationId: String)

    /**
     * Gets and saves more messaged for the current conversationId to
     * [MessageCache] using the lastCursor.
     */
    suspend fun getMoreMessages(conversationId: String)

    /**
     * Creates a new conversation and sends first message to source
     * @return The new conversation id
     */
    suspend fun createConversation(
        pendingConversationId: String?,
        pendingMessageId: String?,
        encryptedAttachments: AttachmentInfoDataModel?,
        body: String,
        userIds: List<String>,
    ): String

    /**
     * Removes the conversation with the given id. Nothing in this signature returns a result, so
     * any failure to delete can only surface as a thrown exception.
     */
    suspend fun deleteConversation(conversationId: String)

    /**
     * Marks every message in the conversation as read for the current user.
     */
    suspend fun markConversationAsRead(conversationId: String)

    /**
     * Drops the cached messages for one conversation only. Nothing in this signature touches the
     * source, and other conversations keep their cached pages.
     */
    suspend fun clearMessagesForConversation(conversationId: String)

    /**
     * Returns the id of a conversation that already holds exactly these participants, or null when
     * none exists. The source call takes participants only, so conversationId is available to the
     * repository before it asks the source.
     */
    suspend fun hasExistingConversation(
        conversationId: String?,
        participantIds: List<String>,
    ): String?

    /**
     * Uploads a file to presignedUrl.
     *
     * @return success
     */
    suspend fun uploadAttachment(
        fileType: String,
        file: File,
        presignedUrl: String,
    ): Boolean

    /**
     * Gets the encrypted upload path for a file.
     */
    suspend fun getEncryptedUploadPath(
        md5: String,
        contentLength: Int,
    ): EncryptedUploadPathDataModel
}
