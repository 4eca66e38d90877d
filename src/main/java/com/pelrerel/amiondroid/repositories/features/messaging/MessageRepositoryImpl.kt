/*
 * Coordinates a remote message source, a file upload source and two in-memory caches, one for
 * conversations and one for messages. A first load reuses cached data when it exists; otherwise it
 * clears the cache cursor and fetches the first page. A "more" call pages forward from the cursor
 * the cache kept. Two mutexes serialize conversation loading and message loading independently, so
 * a first-page load and a next-page load never interleave their cursor updates. Observers
 * subscribe to the cache flows, and each new subscription triggers a load.
 */
package com.pelrerel.amiondroid.repositories.features.messaging

import com.pelrerel.amiondroid.domain.features.messaging.entities.AttachmentInfoDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.EncryptedUploadPathDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.repositories.MessageRepository
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.FileUploadSource
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageSource
import com.pelrerel.amiondroid.domain.utils.replace
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.onSubscription
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.annotation.Single
import java.io.File

@Single
class MessageRepositoryImpl(
    private val messageSource: MessageSource,
    private val fileUploadSource: FileUploadSource,
    private val conversationsCache: ConversationsCache,
    private val messageCache: MessageCache
) : MessageRepository {
    /**
     * Kotlin's Mutex is not reentrant, so no code that already holds this lock may call
     * getConversations. createConversation calls it outside any lock.
     */
    private val conversationsLock = Mutex()
    private val messagesLock = Mutex()
    override suspend fun markConversationAsRead(conversationId: String) {
        messageSource.markConversationAsRead(conversationId)
    }

    override suspend fun getConversations() {
        conversationsLock.withLock {
            // A cached list is pushed back through setConversations instead of being fetched
            // again.
            conversationsCache.conversations?.let {
                conversationsCache.setConversations(it)
            } ?: run {
                // The cursor is cleared before the first-page request. If that request returns
                // null, the cursor stays null and getMoreConversations does nothing.
                conversationsCache.lastCursor = null
                messageSource.getConversations(
                    conversationCursor = null,
                    messageCursor = null,
                    conversationPerPage = CONVERSATIONS_PER_PAGE,
                    messagePerPage = 1
                )?.let { messagesDataModel ->
                    conversationsCache.addConversations(messagesDataModel)
                }
            }
        }
    }

    override suspend fun getMoreConversations() {
        conversationsLock.withLock {
            // With no cursor, the method returns without a request. The non-local return leaves
            // withLock, which still releases the mutex.
            val lastCursor = conversationsCache.lastCursor ?: return
            messageSource.getConversations(
                conversationCursor = lastCursor,
                messageCursor = null,
                conversationPerPage = CONVERSATIONS_PER_PAGE,
                messagePerPage = 1
            )?.let {
                conversationsCache.addConversations(it)
            }
        }
    }

    override suspend fun getEncryptedUploadPath(
        md5: String,
        contentLength: Int
    ): EncryptedUploadPathDataModel {
        return messageSource.getEncryptedUploadPath(md5, contentLength)
    }

    override suspend fun getMessages(conversationId: String) {
        messagesLock.withLock {
            // This follows the same cache-or-first-page pattern as getConversations, but the
            // lookup is keyed by conversationId.
            messageCache.getMessages(conversationId)?.let {
                messageCache.setMessages(it)
            } ?: run {
                messageCache.lastCursor = null
                messageSource.getMessages(
                    conversationId = conversationId,
                    messageCursor = null,
                    messagePerPAge = MESSAGES_PER_PAGE
                )?.let { messagesDataModel ->
                    messageCache.addMessages(messagesDataModel)
                }
            }
        }
    }

    override suspend fun getMoreMessages(conversationId: String) {
        messagesLock.withLock {
            // The cursor is read without a conversation key, so paging continues from whatever
            // cursor the latest message load left in the cache.
            messageCache.lastCursor ?: return
            messageSource.getMessages(
                conversationId = conversationId,
                messageCursor = messageCache.lastCursor,
                messagePerPAge = MESSAGES_PER_PAGE
            )?.let {
                messageCache.addMessages(it)
            }
        }
    }

    override suspend fun createConversation(
        pendingConversationId: String?,
        pendingMessageId: String?,
        encryptedAttachments: AttachmentInfoDataModel?,
        body: String,
        userIds: List<String>
    ): String {
        // The !! throws NullPointerException when sendMessage returns null, and then neither cache
        // is changed.
        val response = messageSource.sendMessage(
            pendingConversationId,
            encryptedAttachments,
            body,
            userIds
        )!!

        // The id is normalized to the prefixed form. For example, "abc" becomes
        // "Inbox::AmionConversation/abc", and an id that already has the prefix is kept unchanged.
        val conversationId = if (!response.conversationId.startsWith("Inbox::AmionConversation/")) {
            "Inbox::AmionConversation/${response.conversationId}"
        } else {
            response.conversationId
        }

        // Pending messages are read under pendingConversationId but stored below under the
        // normalized id. With no pending id or no cached list, the stored list is just the
        // response, with a null cursor and loadingNextPage false.
        val messages = if (pendingConversationId != null) {
            messageCache.getMessages(pendingConversationId)
        } else {
            null
        }
        // Swap the pending message for the sent one, keeping its local attachments
        messageCache.setMessages(
            MessagesDataModel(
                conversationId,
                messages?.messages?.replace(
                    predicate = { messageDataModel -> messageDataModel.id == pendingMessageId }
                ) {
                    response.copy(attachments = it.attachments)
                } ?: listOf(response),
                messages?.currentCursor,
                messages?.loadingNextPage ?: false
            )
        )
        // Clearing first forces getConversations to miss the cache and fetch a fresh first page
        // that includes the new conversation.
        conversationsCache.clearConversations()
        getConversations()
        return conversationId
    }

    override suspend fun clear() {
        messageCache.clearMessages(null) // clear all cached messages
        conversationsCache.clearConversations()
    }

    override suspend fun clearMessagesForConversation(conversationId: String) {
        messageCache.clearMessages(conversationId)
    }

    override suspend fun deleteConversation(conversationId: String) {
        messageSource.deleteConversation(conversationId)
        conversationsCache.deleteConversation(conversationId)
    }

    /**
     * onSubscription runs getMessages once per subscriber after it is registered, so the values
     * that getMessages pushes into the cache reach that subscriber.
     */
    override fun observeMessages(conversationId: String): Flow<MessagesDataModel> =
        messageCache.observeMessages().onSubscription { getMessages(conversationId) }

    /**
     * This works like observeMessages: each new subscriber gets a cached or freshly fetched list.
     */
    override suspend fun observeConversations(): SharedFlow<ConversationsDataModel> =
        conversationsCache.observeConversations().onSubscription { getConversations() }

    override suspend fun updateMessageForConversation(
        conversationId: String,
        latestMessage: MessageDataModel
    ) {
        // Both caches get the same message, so the open thread and the conversation list stay in
        // agreement.
        messageCache.updateMessageForConversation(conversationId, latestMessage)
        conversationsCache.updateMessageForConversation(conversationId, latestMessage)
    }

    override suspend fun uploadAttachment(
        fileType: String,
        file: File,
        presignedUrl: String
    ): Boolean {
        return fileUploadSource.uploadAttachment(fileType, file, presignedUrl)
    }

    override suspend fun hasExistingConversation(
        conversationId: String?,
        participantIds: List<String>
    ): String? {
        // A conversationId whose cached message list is non-empty is returned without a request. A
        // null id, an uncached id or an empty list falls through to a lookup by participants.
        return if (conversationId?.let { messageCache.getMessages(it) }?.messages?.isNotEmpty() == true) {
            conversationId
        } else {
            messageSource.hasExistingConversation(participantIds)
        }
    }

    companion object {
        /**
         * This is the page size for conversation requests. Each conversation is requested with one
         * message as its preview.
         */
        const val CONVERSATIONS_PER_PAGE = 15
        const val MESSAGES_PER_PAGE = 20
        const val REPLY_ALL = "1"
    }
}
