/*
 * Describes one chat message as an immutable value: text, subject, timestamp, conversation and
 * message ids and a send status. Sender, participants and attachments are optional and default to
 * null or empty lists.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

data class MessageDataModel(
        val status: SendStatus,
        val text: String,
        val createdAt: java.time.LocalDateTime,
        val conversationId: String,
        val id: String,
        val subject: String,
        val sender: Participant? = null,
        val participants: List<Participant> = listOf(),
        val attachments: List<Attachment> = listOf()
) {
    /**
     * Delivery state of this message: sent, still sending or failed.
     */
    enum class SendStatus {
        SENT,
        SENDING,
        FAILED
    }

    data class Participant(
            val uuid: String,
            val name: String = "",
            val photo: String = "",
            val firstName: String = "",
            val initials: String = "",
            val isDeletedAccount: Boolean = false,
            val hasRead: Boolean = false
    )

    /**
     * Name and size may be null, while both links are required.
     */
    data class Attachment(
            val fileName: String?,
            val fileSize: Int?,
            val url: String,
            val thumbnailUrl: String
    )
}
