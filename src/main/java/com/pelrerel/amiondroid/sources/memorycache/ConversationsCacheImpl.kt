/*
 * Keeps one in-memory conversations model and its paging cursor, publishing each change through a
 * shared flow. addConversations appends a newly loaded page, and deleteConversation and
 * updateMessageForConversation rewrite the cached list; all three end in setConversations, which
 * stores the model, syncs lastCursor and emits. clearConversations emits a refreshing copy and
 * then drops the cache, so the next addConversations starts a new list.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache
import com.pelrerel.amiondroid.domain.utils.replace
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.annotation.Single

@Single
class ConversationsCacheImpl : ConversationsCache {
    private var conversationsCache: ConversationsDataModel? = null
    /**
     * With no replay, a new collector sees nothing until the next emit; the one-slot buffer that
     * drops the oldest value keeps emit from suspending on slow collectors.
     */
    private val conversationsFlow: MutableSharedFlow<ConversationsDataModel> =
        MutableSharedFlow(
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )

    override var lastCursor: String? = null

    override suspend fun addConversations(conversations: ConversationsDataModel) {
        lastCursor = conversations.currentCursor

        // Incoming conversations follow the cached ones, so a later, older page lands after
        // earlier ones; metadata comes from the page just loaded.
        val updatedConversations = conversationsCache?.let {
            ConversationsDataModel(
                currentUserUuid = conversations.currentUserUuid,
                conversations = it.conversations + conversations.conversations,
                currentCursor = conversations.currentCursor,
                loadingNextPage = conversations.loadingNextPage,
                isRefreshing = conversations.isRefreshing,
            )
        } ?: conversations

        setConversations(updatedConversations)
    }

    /**
     * Observers get the old list flagged as refreshing, not an empty one; nulling the cache
     * afterwards makes the next page start a new list rather than extend the old one.
     */
    override suspend fun clearConversations() {
        conversationsCache?.let {
            conversationsFlow.emit(it.copy(isRefreshing = true))
        }

        conversationsCache = null
        lastCursor = null
    }

    override suspend fun deleteConversation(conversationId: String) {
        this.conversations?.let { currentConversations ->
            setConversations(
                currentConversations.copy(conversations = currentConversations.conversations.filterNot { it.id == conversationId }),
            )
        }
    }

    override val conversations: ConversationsDataModel? get() = conversationsCache

    override fun observeConversations(): SharedFlow<ConversationsDataModel> = conversationsFlow

    /**
     * The stored model keeps its own isRefreshing flag, but the copy observers receive always has
     * it set to false.
     */
    override suspend fun setConversations(conversations: ConversationsDataModel) {
        conversationsCache = conversations
        lastCursor = conversations.currentCursor
        conversationsFlow.emit(conversations.copy(isRefreshing = false))
    }

    /**
     * Prepends latestMessage to the messages of the conversation whose id matches conversationId;
     * nothing happens when no conversations are cached.
     */
    override suspend fun updateMessageForConversation(conversationId: String, latestMessage: MessageDataModel) {
        this.conversations?.let { conversations ->
            setConversations(
                conversations.copy(
                    conversations = conversations.conversations.replace(
                        predicate = { it.id == conversationId },
                        mapper = { it.copy(messages = listOf(latestMessage) + it.messages) },
                    ),
                ),
            )
        }
    }
}
