package com.pelrerel.amiondroid.domain.features.messaging.sources

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * Interface for the per-conversation message cache. Its lastCursor is the single paging cursor
 * used when getting more messages.
 */
interface MessageCache {
    /**
     * Next cursor
     */
    var lastCursor: String?

    /**
     * Sets a MessagesDataModel in the cache.
     * @param [messages] The MessagesDataModel to set
     */
    suspend fun setMessages(messages: MessagesDataModel)

    /**
     * Adds messages to the cache.
     * @param [messages] The MessagesDataModel to add
     */
    suspend fun addMessages(messages: MessagesDataModel)

    /**
     * Gets messages for conversationId
     */
    fun getMessages(conversationId: String): MessagesDataModel?

    /**
     * Returns a SharedFlow listening for changes made to the [MessagesDataModel]
     * @return A SharedFlow<[MessagesDataModel]> so that we always emit the latest
     * cached results from the [MessagesDataModel]
     */
    fun observeMessages(): SharedFlow<MessagesDataModel>

    /**
     * Clears the cached messages for conversationId
     */
    suspend fun clearMessages(conversationId: String?)

    /**
     * Replaces or inserts the latest message for a conversation, so open message lists match the
     * conversation list updated through ConversationsCache.
     */
    suspend fun updateMessageForConversation(
      conversationId: String,
      latestMessage: MessageDataModel
  )
}
