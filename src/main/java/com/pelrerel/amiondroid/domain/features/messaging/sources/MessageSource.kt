package com.pelrerel.amiondroid.domain.features.messaging.sources

import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentInfoDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.EncryptedUploadPathDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel

/**
 * Interface to get and update data to some source.
 */
interface MessageSource {

    /**
     * Gets a page of conversations from a source.
     * @param conversationCursor Cursor for the conversations page
     * @param messageCursor Cursor for the messages page
     * @param conversationPerPage Max conversations per request
     * @param messagePerPage Max messages per request
     */
    suspend fun getConversations(
        conversationCursor: String?,
        messageCursor: String?,
        conversationPerPage: Int,
        messagePerPage: Int,
    ): ConversationsDataModel

    /**
     * Gets list of MessageDataModel for a given conversation from a source.
     */
    suspend fun getMessages(
        conversationId: String,
        messageCursor: String?,
        messagePerPAge: Int,
    ): MessagesDataModel

    /**
     * Sends a message and returns it as stored by the source. A null conversationId is allowed,
     * which lets the first message of a new conversation go to userIds instead.
     */
    suspend fun sendMessage(
        conversationId: String?,
        encryptedAttachments: AttachmentInfoDataModel?,
        body: String,
        userIds: List<String>
    ): MessageDataModel

    /**
     * Deletes the conversation at the source.
     */
    suspend fun deleteConversation(
        conversationId: String,
    )

    /**
     * Marks the conversation as read at the source.
     */
    suspend fun markConversationAsRead(
        conversationId: String
    )

    /**
     * Looks up an existing conversation by its exact participant list and returns its id, or null
     * when none matches.
     */
    suspend fun hasExistingConversation(participantIds: List<String>): String?

    /**
     * Gets the encrypted upload path for a file.
     */
    suspend fun getEncryptedUploadPath(
        md5: String,
        contentLength: Int,
    ): EncryptedUploadPathDataModel
}
