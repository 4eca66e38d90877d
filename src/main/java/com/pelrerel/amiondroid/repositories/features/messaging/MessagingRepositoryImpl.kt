/*
 * Serves conversations and messages as flows read from the two caches, and fills those caches from
 * the messaging source on first observation or when paging. Each observe flow runs a load in
 * onStart. The load either re-emits what the cache already holds or fetches page one from the
 * source. The paging methods compare the cache's current page with its total pages, flag
 * isLoadingMore, and then add the next page. Creating a conversation or replying stores the
 * server's result with earlier failed messages placed first, and clears the conversations cache so
 * the list is fetched again.
 */
package com.pelrerel.amiondroid.repositories.features.messaging

import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.SendMessagePost
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessagingRepository
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagesCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onStart

/**
 * Repository that serves conversations and messages from the caches and
 * fills them from the messaging source when needed.
 */
class MessagingRepositoryImpl(
    private val messagingSource: MessagingSource,
    private val conversationsCache: ConversationsCache,
    private val messagesCache: MessagesCache,
) : MessagingRepository {

    /**
     * onStart runs getConversations before the cache flow is collected, so every new collector
     * triggers a load. The first collector fills an empty cache.
     */
    override suspend fun observeConversations(): Flow<ConversationsDataModel> =
        conversationsCache.observeConversations().onStart {
            getConversations()
        }

    override fun observeMessages(conversationId: Long): Flow<MessagesDataModel> =
        messagesCache.observeMessages().onStart {
            getMessages(conversationId)
        }

    override suspend fun createConversation(
        userIds: List<String>,
        sendMessagePost: SendMessagePost,
        pendingConversationId: Long?,
    ): Long {
        // The server call comes first. If it throws, neither cache has been touched.
        val newConversationDataModel =
            messagingSource.createConversation(sendMessagePost, userIds)
        // Preserve any failed messages from the pending conversation
        // and apply them to the new conversation with remapped conversationId
        val messagesWithFailedMessages = if (pendingConversationId != null) {
            // Failed messages are remapped to the new id so they stay visible in the created
            // conversation. For example, a pending conversation with one FAILED message, plus a
            // server result with one message, is stored as two messages with the failed one first.
            val pendingMessages = messagesCache.getMessages(pendingConversationId)
            val failedMessages = pendingMessages?.messages
                ?.filter { it.status == MessageDataModel.SendStatus.FAILED }
                ?.map {
                    it.copy(conversationId = newConversationDataModel.conversationId)
                }
                ?: emptyList()
            newConversationDataModel.copy(
                messages = failedMessages + newConversationDataModel.messages,
            )
        } else {
            newConversationDataModel
        }
        // Store messages
        messagesCache.setMessages(messagesWithFailedMessages)
        // Clear conversations cache so the list re-fetches and syncs with server
        conversationsCache.clearConversations()
        // Re-fetch conversation list to keep it in sync with the server
        getConversations()
        // Returns the server-assigned id, never pendingConversationId, so callers can switch to
        // the real conversation.
        return newConversationDataModel.conversationId
    }

    override suspend fun getConversations() {
        val conversations = conversationsCache.getConversations()
        // A cached value is set again only to re-emit it to observers without a network call. A
        // fetch of page 1 happens only when the cache returns null.
        if (conversations != null) {
            conversationsCache.setConversations(conversations)
        } else {
            val newConversationDataModel = messagingSource.getConversations(
                CONVERSATIONS_PER_PAGE,
                1,
            )
            conversationsCache.addConversations(newConversationDataModel)
        }
    }

    override suspend fun getMoreConversations() {
        // Example: with current page 2 of 3, page 3 is fetched. At 3 of 3, nothing happens.
        if (conversationsCache.getCurrentPage() < conversationsCache.getTotalPages()) {
            // The loading flag is set only when the cache already holds conversations. The next
            // page is still fetched either way.
            conversationsCache.getConversations()?.let {
                conversationsCache.setConversations(
                    it.copy(isLoadingMore = true),
                )
            }
            val result =
                messagingSource.getConversations(
                    CONVERSATIONS_PER_PAGE,
                    conversationsCache.getCurrentPage() + 1,
                )
            conversationsCache.addConversations(result)
        }
    }

    override suspend fun markConversationAsRead(conversationId: Long) {
        messagingSource.markConversationAsRead(conversationId)
    }

    override suspend fun updateMessageForConversation(
        conversationId: Long,
        latestMessage: MessageDataModel,
    ) {
        messagesCache.updateMessageForConversation(conversationId, latestMessage)
        conversationsCache.updateMessageForConversation(conversationId, latestMessage)
    }

    /**
     * Uses the same cache-or-fetch pattern as getConversations. Note that the source takes the
     * page before the page size here, the reverse of getConversations.
     */
    override suspend fun getMessages(conversationId: Long) {
        val messages = messagesCache.getMessages(conversationId)
        if (messages != null) {
            messagesCache.setMessages(messages)
        } else {
            val newMessagesDataModel = messagingSource.getMessages(
                conversationId,
                1,
                MESSAGES_PER_PAGE,
            )
            messagesCache.addMessages(newMessagesDataModel)
        }
    }

    override suspend fun getMoreMessages(conversationId: Long) {
        // The page counters are read from messagesCache without a conversation id, so they reflect
        // whatever that cache last stored.
        if (messagesCache.getCurrentPage() < messagesCache.getTotalPages()) {
            messagesCache.getMessages(conversationId)?.let {
                messagesCache.setMessages(it.copy(isLoadingMore = true))
            }
            val result =
                messagingSource.getMessages(
                    conversationId,
                    messagesCache.getCurrentPage() + 1,
                    MESSAGES_PER_PAGE,
                )
            messagesCache.addMessages(result)
        }
    }

    override suspend fun replyConversation(
        conversationId: Long,
        sendMessagePost: SendMessagePost,
    ): Long {
        val newMessages = messagingSource.replyConversation(
            conversationId,
            REPLY_ALL,
            sendMessagePost,
        )
        // Failed messages keep their conversationId here because the reply stays in the same
        // conversation.
        val existingMessages = messagesCache.getMessages(conversationId)
        // Preserve any failed messages from the existing conversation
        val failedMessages = existingMessages?.messages
            ?.filter { it.status == MessageDataModel.SendStatus.FAILED }
            ?: emptyList()
        val updatedModel = newMessages.copy(
            messages = failedMessages + newMessages.messages,
        )
        messagesCache.setMessages(updatedModel)
        // Clear conversations cache so the list re-fetches and syncs with server
        conversationsCache.clearConversations()
        return newMessages.conversationId
    }

    /**
     * Empties both caches, so the next observe or get call fetches from the source again.
     */
    override fun clear() {
        messagesCache.clearMessages()
        conversationsCache.clearConversations()
    }

    companion object {
        /**
         * Page sizes sent to the source. Conversations load 15 per page and messages 20.
         */
        const val CONVERSATIONS_PER_PAGE = 15
        const val MESSAGES_PER_PAGE = 20
        const val REPLY_ALL: String = "1"
    }
}
