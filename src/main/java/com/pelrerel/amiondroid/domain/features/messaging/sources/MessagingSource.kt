/*
 * Declares the remote messaging operations: paging conversations and their messages, marking a
 * conversation as read, replying to a conversation and creating a new one from a post and a list
 * of user ids.
 */
package com.pelrerel.amiondroid.domain.features.messaging.sources

import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.SendMessagePost

interface MessagingSource {

    /**
     * Only this call may return null for the whole page, while getMessages always returns a model.
     */
    suspend fun getConversations(perPage: Int, page: Int): ConversationsDataModel?

    suspend fun getMessages(conversationId: Long, page: Int, perPage: Int): MessagesDataModel

    suspend fun markConversationAsRead(conversationId: Long)

    suspend fun replyConversation(
        conversationId: Long,
        replyAll: String,
        sendMessagePost: SendMessagePost
    ): MessagesDataModel?

    suspend fun createConversation(
        sendMessagePost: SendMessagePost,
        userIds: List<String>
    ): MessagesDataModel?
}
