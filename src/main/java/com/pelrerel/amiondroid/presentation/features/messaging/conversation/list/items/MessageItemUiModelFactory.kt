/*
 * Turns one domain message into the model a conversation list row is built from, picking one of
 * four variants by whether the current user sent it and whether it has attachments. createUiModel
 * is the only public entry: it routes to one of four private builders, each of which copies the
 * ids, subject and expanded flag and calls generateMessageStatus for the status line. That line is
 * the bare time for other people's messages. For the user's own messages it is prefixed with the
 * send state, or with a read receipt that generateReadStatus builds from the other participants'
 * read flags. Event handlers are handed through into the built model unchanged.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation.list.items

import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.compose.bases.EventHandler
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModel
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel
import org.koin.core.annotation.Single

/**
 * Holds no mutable state of its own, so every result depends only on the arguments and the three
 * injected helpers.
 */
@Single
class MessageItemUiModelFactory(
    private val dateTimeHelper: DateTimeHelper,
    private val resourceFetcher: ResourceFetcher,
    private val avatarUiModelFactory: AvatarUiModelFactory,
) {

    /**
     * Builds the row for another person's message with attachments, showing only the first
     * attachment. A null sender gives an empty uuid and name and AvatarUiModel("") rather than
     * calling the avatar factory. It needs a non-empty attachment list, which createUiModel checks
     * before choosing this path; attachments[0] would throw otherwise.
     */
    private fun generateIncomingAttachmentMessage(
        message: MessageDataModel,
        isExpanded: Boolean,
        currentUserUuid: String,
        attachmentEvents: EventHandler<MessageItemUiModel.Message.Attachment.Event>,
        messageEvents: EventHandler<MessageItemUiModel.Message.Event>,
    ): MessageItemUiModel.Message.Attachment.Incoming {
        return MessageItemUiModel.Message.Attachment.Incoming(
            id = message.id,
            isExpanded = isExpanded,
            conversationId = message.conversationId,
            subject = message.subject,
            status = generateMessageStatus(message, currentUserUuid),
            sender = ParticipantUiModel(
                uuid = message.sender?.uuid ?: "",
                name = message.sender?.name ?: "",
                avatar = message.sender?.let { sender ->
                    avatarUiModelFactory.generateAvatarUiModel(participant = sender)
                } ?: AvatarUiModel(""),
            ),
            isFromDeletedAccount = message.sender?.isDeletedAccount ?: false,
            attachment = MessageItemUiModel.AttachmentUiModel(
                fileName = message.attachments[0].fileName ?: "",
                thumbnailUrl = message.attachments[0].thumbnailUrl,
            ),
            attachmentEvents = attachmentEvents,
            messageEvents = messageEvents,
        )
    }

    /**
     * Same sender fallbacks as the incoming attachment builder, but carries the message text and
     * textEvents, and there are no outbound flags because incoming rows show no send state.
     */
    private fun generateIncomingTextMessage(
        message: MessageDataModel,
        isExpanded: Boolean,
        currentUserUuid: String,
        textEvents: EventHandler<MessageItemUiModel.Message.Text.Event>,
        messageEvents: EventHandler<MessageItemUiModel.Message.Event>,
    ): MessageItemUiModel.Message.Text.Incoming {
        return MessageItemUiModel.Message.Text.Incoming(
            id = message.id,
            isExpanded = isExpanded,
            conversationId = message.conversationId,
            subject = message.subject,
            status = generateMessageStatus(message, currentUserUuid),
            sender = ParticipantUiModel(
                uuid = message.sender?.uuid ?: "",
                name = message.sender?.name ?: "",
                avatar = message.sender?.let { sender ->
                    avatarUiModelFactory.generateAvatarUiModel(participant = sender)
                } ?: AvatarUiModel(""),
            ),
            isFromDeletedAccount = message.sender?.isDeletedAccount ?: false,
            text = message.text,
            textEvents = textEvents,
            messageEvents = messageEvents,
        )
    }

    /**
     * Builds the status line shown under a row from the creation time and, for the user's own
     * messages, the send or read state.
     */
    private fun generateMessageStatus(
        message: MessageDataModel,
        currentUserUuid: String
    ): String {
        val timestamp = dateTimeHelper.getTimeOr(message.createdAt)
        // A null sender also lands here, because null never equals the uuid string, so such
        // messages show only the time.
        if (message.sender?.uuid != currentUserUuid) {
            return timestamp
        }
        // Computed for every own message, though only the SENT branch uses it.
        val readStatus = generateReadStatus(message, currentUserUuid)
        // Used as an expression over the enum with no else, so adding a SendStatus value needs a
        // new branch here.
        val prepend = when (message.status) {
            MessageDataModel.SendStatus.SENDING -> "Sending"
            MessageDataModel.SendStatus.FAILED -> "Failed"
            MessageDataModel.SendStatus.SENT -> {
                // Falls back to "Sent" when generateReadStatus returns empty, i.e. when no
                // recipient has read it or the user is the only participant.
                readStatus.ifEmpty { "Sent" }
            }
        }
        // Joins the prefix and the time with the dot_divider format string, prefix first, e.g. the
        // read-receipt text followed by the time.
        return resourceFetcher.getString(
            R.string.dot_divider, prepend, timestamp
        )
    }

    /**
     * Builds the row for the user's own message with attachments; isSending and isFailed mirror
     * the send status, and createdAt is kept on the model. Like the incoming variant it shows only
     * the first attachment and needs a non-empty list.
     */
    private fun generateOutgoingAttachmentMessage(
        message: MessageDataModel,
        isExpanded: Boolean,
        currentUserUuid: String,
        attachmentEvents: EventHandler<MessageItemUiModel.Message.Attachment.Event>,
        outboundEvents: EventHandler<MessageItemUiModel.Message.Outbound.Event>,
        messageEvents: EventHandler<MessageItemUiModel.Message.Event>,
    ): MessageItemUiModel.Message.Attachment.Outgoing {
        return MessageItemUiModel.Message.Attachment.Outgoing(
            id = message.id,
            isExpanded = isExpanded,
            conversationId = message.conversationId,
            subject = message.subject,
            status = generateMessageStatus(message, currentUserUuid),
            isSending = message.status == MessageDataModel.SendStatus.SENDING,
            isFailed = message.status == MessageDataModel.SendStatus.FAILED,
            createdAt = message.createdAt,
            attachment = MessageItemUiModel.AttachmentUiModel(
                fileName = message.attachments[0].fileName ?: "",
                thumbnailUrl = message.attachments[0].thumbnailUrl,
            ),
            outboundEvents = outboundEvents,
            attachmentEvents = attachmentEvents,
            messageEvents = messageEvents,
        )
    }

    /**
     * Text counterpart of the outgoing attachment builder, with textEvents in place of
     * attachmentEvents.
     */
    private fun generateOutgoingTextMessage(
        message: MessageDataModel,
        isExpanded: Boolean,
        currentUserUuid: String,
        textEvents: EventHandler<MessageItemUiModel.Message.Text.Event>,
        outboundEvents: EventHandler<MessageItemUiModel.Message.Outbound.Event>,
        messageEvents: EventHandler<MessageItemUiModel.Message.Event>,
    ): MessageItemUiModel.Message.Text.Outgoing {
        return MessageItemUiModel.Message.Text.Outgoing(
            id = message.id,
            isExpanded = isExpanded,
            conversationId = message.conversationId,
            subject = message.subject,
            status = generateMessageStatus(message, currentUserUuid),
            isSending = message.status == MessageDataModel.SendStatus.SENDING,
            isFailed = message.status == MessageDataModel.SendStatus.FAILED,
            createdAt = message.createdAt,
            text = message.text,
            outboundEvents = outboundEvents,
            textEvents = textEvents,
            messageEvents = messageEvents,
        )
    }

    /**
     * Recipients are all participants except the current user. Branch order matters: the empty
     * check must come before all { }, which is true on an empty list and would otherwise report
     * "read by all".
     */
    private fun generateReadStatus(message: MessageDataModel, currentUserUuid: String): String {
        val recipients = message.participants.filter { it.uuid != currentUserUuid }
        return when {
            // With exactly one recipient, a read message gets the plain receipt rather than the
            // "by all" wording.
            recipients.size == 1 && recipients.first().hasRead -> {
                resourceFetcher.getString(R.string.message_read_receipt)
            }

            recipients.isEmpty() -> {
                // if the user is the only participant, don't display any read receipts
                ""
            }

            // Two or more recipients who have all read; the wording differs for messages with
            // attachments.
            recipients.all { it.hasRead } -> resourceFetcher.getString(
                if (message.attachments.isEmpty()) R.string.message_read_by_all
                else R.string.message_attachment_read_by_all
            )

            // Empty result makes generateMessageStatus show "Sent".
            recipients.none { it.hasRead } -> ""

            else -> resourceFetcher.getString(
                if (message.attachments.isEmpty()) R.string.message_read_by_multiple_receipt
                else R.string.message_attachment_read_by_multiple_receipt,
                recipients.filter { it.hasRead }.joinToString(", ") { it.firstName }
            )
        }
    }

    /**
     * A message is outgoing only when the sender uuid equals currentUserUuid; a null sender is
     * treated as incoming. The attachment check then picks the variant. Handlers that the chosen
     * variant does not take are ignored, e.g. textEvents for attachment rows and outboundEvents
     * for incoming rows.
     */
    fun createUiModel(
        message: MessageDataModel,
        isExpanded: Boolean,
        currentUserUuid: String,
        attachmentEvents: EventHandler<MessageItemUiModel.Message.Attachment.Event>,
        outboundEvents: EventHandler<MessageItemUiModel.Message.Outbound.Event>,
        textEvents: EventHandler<MessageItemUiModel.Message.Text.Event>,
        messageEvents: EventHandler<MessageItemUiModel.Message.Event>
    ): MessageItemUiModel = if (message.sender?.uuid == currentUserUuid) {
        if (message.attachments.isNotEmpty()) {
            generateOutgoingAttachmentMessage(
                message,
                isExpanded,
                currentUserUuid,
                attachmentEvents,
                outboundEvents,
                messageEvents,
            )
        } else {
            generateOutgoingTextMessage(
                message,
                isExpanded,
                currentUserUuid,
                textEvents,
                outboundEvents,
                messageEvents,
            )
        }
    } else {
        if (message.attachments.isNotEmpty()) {
            generateIncomingAttachmentMessage(
                message,
                isExpanded,
                currentUserUuid,
                attachmentEvents,
                messageEvents,
            )
        } else {
            generateIncomingTextMessage(
                message,
                isExpanded,
                currentUserUuid,
                textEvents,
                messageEvents,
            )
        }
    }
}
