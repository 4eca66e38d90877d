package com.pelrerel.amiondroid.domain.features.messaging.sources

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import kotlinx.coroutines.flow.SharedFlow

interface MessagesCache {
    suspend fun updateMessageForConversation(
        conversationId: Long,
        latestMessage: MessageDataModel
    )

    suspend fun addMessages(messages: MessagesDataModel)

    /**
     * Paging state is one value for the whole cache: neither setter takes a conversationId.
     */
    fun setCurrentPage(page: Int)

    fun getCurrentPage(): Int

    fun setTotalPages(totalPages: Int)

    fun getTotalPages(): Int

    fun getMessages(conversationId: Long): MessagesDataModel?

    suspend fun setMessages(messages: MessagesDataModel)

    /**
     * Allows the cache to notify upstream components when the current messages change.
     */
    fun observeMessages(): SharedFlow<MessagesDataModel>

    /**
     * Easy way to clear all messages.
     */
    fun clearMessages()
}
