/*
 * Tests MessageRepositoryImpl with Fake sources. The conversations cache fake is backed by
 * cachedInbox: getConversations returns what addConversations last stored, and clearConversations
 * empties it. The first test checks that two inbox reads fetch from the network only once. The
 * second checks what createConversation leaves behind: the server's message in the pending
 * message's place, stored under the new conversation id, and an inbox that is cleared and fetched
 * again.
 */
package com.pelrerel.amiondroid.repositories

import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessagesDataModel
import com.pelrerel.amiondroid.domain.features.messaging.sources.ConversationsCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.FileUploadSource
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageCache
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessageSource
import com.pelrerel.amiondroid.repositories.features.messaging.MessageRepositoryImpl
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import java.time.LocalDateTime

/** The inbox served from its cache or fetched, and what a sent message leaves in the caches. */
class MessageRepositoryImplTest {
    /**
     * One page serves both as the network answer and as the content the inbox cache is checked
     * against.
     */
    private val firstPage = ConversationsDataModel("me", emptyList(), "cursor-2", false)
    /**
     * Null means an empty inbox cache; it is reset for each test because JUnit builds a new
     * instance per test.
     */
    private var cachedInbox: ConversationsDataModel? = null
    /**
     * The lambdas return Unit explicitly, because their assignments would otherwise leave nothing
     * for the proxy to hand back.
     */
    private val inbox = fake<ConversationsCache>(
        "getConversations" to { cachedInbox },
        "addConversations" to { args -> cachedInbox = args[0] as ConversationsDataModel; Unit },
        "clearConversations" to { cachedInbox = null; Unit },
    )

    /**
     * Apart from id and attachments, every message shares the same fields, including conversation
     * "c1", which the conversation id checked below is built from.
     */
    private fun message(id: String, attachments: List<MessageDataModel.Attachment> = emptyList()) =
        MessageDataModel(MessageDataModel.SendStatus.SENT, "Hello", LocalDateTime.MIN, "c1", id, "", attachments = attachments)

    @Test
    fun `the inbox's first page is fetched once and then sent again from the cache`() = runBlocking {
        val source = fake<MessageSource>("getConversations" to { firstPage })
        val repository = MessageRepositoryImpl(source.instance, fake<FileUploadSource>().instance, inbox.instance, fake<MessageCache>().instance)

        repository.getConversations()
        repository.getConversations()

        // Exactly one network fetch, with these four arguments; the suspend continuation is not
        // recorded by the Fake.
        assertEquals(listOf(listOf(null, null, 15, 1)), source.callsOf("getConversations"))
        // The fetched page is added to the cache once, so the second read was served from the
        // cache.
        assertEquals(listOf(listOf(firstPage)), inbox.callsOf("addConversations"))
        // setConversations is recorded even without an answer; it must be called once, with the
        // first page.
        assertEquals(listOf(listOf(firstPage)), inbox.callsOf("setConversations"))
    }

    @Test
    fun `a sent message takes the pending one's place with its attachments, and the inbox is fetched again`() = runBlocking {
        // The attachment sits only on the local message, so finding it on the stored message shows
        // that the repository carried it over.
        val attachment = MessageDataModel.Attachment("scan.png", 10, "file:///scan.png", "file:///scan-small.png")
        // The pending conversation holds the local message being sent, followed by an older
        // message, m0.
        val pending = MessagesDataModel("pending-1", listOf(message("local-1", listOf(attachment)), message("m0")), null, false)
        val sent = message("m1")
        // The server returns the sent message without attachments.
        val source = fake<MessageSource>("sendMessage" to { sent }, "getConversations" to { firstPage })
        val messages = fake<MessageCache>("getMessages" to { pending })
        // The inbox starts full, so a clear of it can be observed.
        cachedInbox = firstPage
        val repository = MessageRepositoryImpl(source.instance, fake<FileUploadSource>().instance, inbox.instance, messages.instance)

        val id = repository.createConversation("pending-1", "local-1", null, "Hello", listOf("user-2"))

        // Built from the sent message's conversation "c1", for example "Inbox::AmionConversation/"
        // followed by "c1".
        assertEquals("Inbox::AmionConversation/c1", id)
        // single() fails unless the messages were stored exactly once; the stored model is the
        // first argument.
        val stored = messages.callsOf("setMessages").single()[0] as MessagesDataModel
        assertEquals("Inbox::AmionConversation/c1", stored.conversationId)
        // The sent message replaces local-1 in its position and takes its attachment; m0 keeps its
        // place after it.
        assertEquals(listOf(sent.copy(attachments = listOf(attachment)), message("m0")), stored.messages)
        assertEquals(1, inbox.callsOf("clearConversations").size)
        // After the clear, the inbox is fetched from the network again, once.
        assertEquals(1, source.callsOf("getConversations").size)
    }
}
