/*
 * Caches one conversation's messages in memory and publishes each change on a shared flow. Writes
 * go through setMessages, which stores the model, copies its page counters and emits it, and
 * clearMessages emits a cleared copy before it resets. getMessages drops a cache held for another
 * conversation, so switching conversations starts empty.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagesCache
import com.pelrerel.amiondroid.domain.utils.replace
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * Stores the messages fetched for the current conversation in memory.
 */
class MessagesCacheImpl : MessagesCache {
    private var messagesCache: MessagesDataModel? = null

    override var totalPages: Int = 0
    override var currentPage: Int = -1

    /**
     * Without replay, collectors get only emissions made after they subscribe, and DROP_OLDEST
     * keeps emit and tryEmit from waiting or failing.
     */
    private val messagesFlow = MutableSharedFlow<MessagesDataModel>(extraBufferCapacity = 5, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    override suspend fun addMessages(messages: MessagesDataModel) {
        setMessages(
            messagesCache
                ?.let { cachedMessages ->
                    val mergedMessages = messages.messages + cachedMessages.messages
                    MessagesDataModel(
                        messages.conversationId,
                        mergedMessages,
                        messages.currentPage,
                        mergedMessages.size,
                        messages.totalPages,
                    )
                } ?: messages,
        )
    }

    override fun clearMessages() {
        // It emits only when something is cached, so observers see a copy flagged isCleared before
        // the state is reset.
        messagesCache?.let { messagesFlow.tryEmit(it.copy(isCleared = true)) }
        currentPage = -1
        totalPages = 0
        messagesCache = null
    }

    override fun getMessages(conversationId: Long): MessagesDataModel? {
        // If this conversation Id doesn't match the cache conversation id, we wipe the cache to start saving the new conversation
        messagesCache?.let { if (it.conversationId != conversationId) clearMessages() }

        return messagesCache
    }

    override fun observeMessages(): SharedFlow<MessagesDataModel> = messagesFlow

    override suspend fun setMessages(messages: MessagesDataModel) {
        messagesCache = messages
        currentPage = messages.currentPage
        totalPages = messagesCache!!.totalPages
        messagesFlow.emit(messages.copy(isCleared = false))
    }

    override suspend fun updateMessageForConversation(
        conversationId: Long,
        latestMessage: MessageDataModel,
    ) {
        // Calling getMessages first clears a cache held for another conversation. With nothing
        // cached, a new empty model with pages 1, 1, 1 is used.
        val messages = (getMessages(conversationId) ?: MessagesDataModel(conversationId, emptyList(), 1, 1, 1))
        val updatedList = messages
            .copy()
            .messages
            .let {
                // Check if the message already exists in the list
                val messageInList = it.find { message -> message.id == latestMessage.id }
                // Matching is by id: an existing message is replaced in place, and a new one is
                // appended at the end, unlike addMessages, which prepends.
                if (messageInList != null) {
                    // Update the message if it exists
                    it.replace(
                        { message -> message.id == latestMessage.id },
                        { latestMessage },
                    )
                } else {
                    // Add the new message to the list if it doesn't exist
                    it + latestMessage
                }
            }

        setMessages(
            messages =
            messages
                .copy(messages = updatedList),
        )
    }
}
