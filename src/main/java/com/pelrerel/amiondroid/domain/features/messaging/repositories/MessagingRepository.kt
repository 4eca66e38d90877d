/*
 * Contract for messaging data. The fetch and paging calls return no data, and only the observe
 * methods return Flows of conversations or messages.
 */
package com.pelrerel.amiondroid.domain.features.messaging.repositories

import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.SendMessagePost
import kotlinx.coroutines.flow.Flow

interface MessagingRepository {

  suspend fun getConversations()

  fun clear()

  /**
   * This is suspend and observeMessages is not, so only this one needs a coroutine just to obtain
   * its Flow.
   */
  suspend fun observeConversations(): Flow<ConversationsDataModel>

  fun observeMessages(conversationId: Long): Flow<MessagesDataModel>

  suspend fun markConversationAsRead(conversationId: Long)

  /**
   * pendingConversationId defaults to null, so callers may omit it.
   */
  suspend fun createConversation(
    userIds: List<String>,
    sendMessagePost: SendMessagePost,
    pendingConversationId: Long? = null
  ): Long

  suspend fun replyConversation(conversationId: Long, sendMessagePost: SendMessagePost): Long

  suspend fun getMessages(conversationId: Long)

  suspend fun getMoreConversations()

  suspend fun getMoreMessages(conversationId: Long)

  /**
   * Takes a MessageDataModel directly, unlike the send calls, which take SendMessagePost.
   */
  suspend fun updateMessageForConversation(conversationId: Long, latestMessage: MessageDataModel)
}
