package com.pelrerel.amiondroid.domain.features.messaging.sources

import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import kotlinx.coroutines.flow.SharedFlow

/**
 * Interface for the conversations cache
 */
interface ConversationsCache {

    /**
     * Next cursor
     */
    var lastCursor: String?

    /**
     * Gets cached conversations
     */
    val conversations: ConversationsDataModel?

    /**
     * Adds conversations to cache.
     * @param [conversations] The ConversationsDataModel to add
     */
    suspend fun addConversations(conversations: ConversationsDataModel)

    /**
     * Sets conversations in the cache.
     * @param [conversations] The ConversationsDataModel to set
     */
    suspend fun setConversations(conversations: ConversationsDataModel)

    /**
     * Resets conversations cache
     */
    suspend fun clearConversations()

    /**
     * Returns a SharedFlow listening for changes made to the [ConversationsDataModel]
     * @return A SharedFlow<[ConversationsDataModel]> so that we always emit the latest
     * cached results from the [ConversationsDataModel]
     */
    fun observeConversations(): SharedFlow<ConversationsDataModel>

    /**
     * Upserts the latest MessageDataModel for a conversation in the conversation list.
     */
    suspend fun updateMessageForConversation(
        conversationId: String,
        latestMessage: MessageDataModel,
    )

    /**
     * Removes a conversation from the conversation list given a conversationId.
     */
    suspend fun deleteConversation(conversationId: String)
}
