/*
 * Stores one MessagesDataModel per conversation id in memory and publishes every stored model on a
 * single shared flow. addMessages and updateMessageForConversation both finish through
 * setMessages. setMessages stores the model, records lastCursor and emits. clearMessages first
 * emits a refreshing copy, then empties the whole map.
 */
package com.pelrerel.amiondroid.sources.memorycache

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageCache
import com.pelrerel.amiondroid.domain.utils.replace
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import org.koin.core.annotation.Single

@Single
class MessageCacheImpl : MessageCache {

    override var lastCursor: String? = null

    /**
     * Because of the five extra slots with DROP_OLDEST, emit never suspends. Slow collectors lose
     * the oldest updates instead of blocking writers.
     */
    private val messagesFlow = MutableSharedFlow<MessagesDataModel>(
        extraBufferCapacity = 5,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )

    private var messagesCache = hashMapOf<String, MessagesDataModel>()

    override suspend fun addMessages(messages: MessagesDataModel) {
        val existingMessagesModel = getMessages(messages.conversationId)
        val newMessagesModel = if (existingMessagesModel != null) {
            // The incoming page comes first, so existing [a, b] plus incoming [c] gives [c, a, b].
            // All other fields come from the incoming model.
            messages.copy(
                messages = messages.messages + existingMessagesModel.messages,
            )
        } else {
            messages
        }
        setMessages(newMessagesModel)
    }

    override suspend fun clearMessages(conversationId: String?) {
        // Observers get the conversation's last value flagged as refreshing. A null id or an
        // uncached conversation skips this emission, but the whole map is still wiped.
        conversationId?.let { key ->
            messagesCache[key]?.let {
                messagesFlow.emit(it.copy(isRefreshing = true))
            }
        }
        lastCursor = null
        messagesCache = hashMapOf()
    }

    override fun getMessages(conversationId: String): MessagesDataModel? {
        return messagesCache[conversationId]
    }

    override fun observeMessages(): SharedFlow<MessagesDataModel> = messagesFlow

    override suspend fun setMessages(messages: MessagesDataModel) {
        messagesCache[messages.conversationId] = messages
        // A single cursor is kept for whichever conversation was set last, not one per
        // conversation.
        lastCursor = messages.currentCursor
        messagesFlow.emit(messages.copy(isRefreshing = false))
    }

    override suspend fun updateMessageForConversation(
        conversationId: String,
        latestMessage: MessageDataModel
    ) {
        // A conversation that is not cached starts from an empty model built here.
        val messages = getMessages(conversationId)
            ?: MessagesDataModel(conversationId, emptyList(), null, false)
        val messageToReplace = messages.copy().messages.find { it.id == latestMessage.id }

        // A message with the same id is swapped for latestMessage. Otherwise it is appended last,
        // so [a, b] with a new c gives [a, b, c].
        val newMessages = if (messageToReplace != null) {
            messages.copy().messages.replace(
                predicate = { it.id == latestMessage.id },
                mapper = { latestMessage }
            )
        } else {
            messages.copy().messages.toMutableList().also { it.add(latestMessage) }
        }

        setMessages(messages.copy(messages = newMessages))
    }
}
