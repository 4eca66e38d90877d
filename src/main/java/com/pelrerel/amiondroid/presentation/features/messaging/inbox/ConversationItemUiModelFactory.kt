package com.pelrerel.amiondroid.presentation.features.messaging.inbox

import com.pelrerel.amiondroid.domain.features.messaging.entities.ConversationsDataModel
import com.pelrerel.amiondroid.domain.features.messaging.entities.MessageDataModel
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.bases.ResourceFetcher
import com.pelrerel.amiondroid.presentation.features.messaging.AvatarUiModelFactory
import com.pelrerel.amiondroid.presentation.features.messaging.ParticipantUiModel

class ConversationItemUiModelFactory(
    private val resourceFetcher: ResourceFetcher,
    private val dateTimeHelper: DateTimeHelper,
    private val avatarUiModelFactory: AvatarUiModelFactory
) : ResourceFetcher by resourceFetcher {

    fun generateUiModel(
        conversationDataModel: ConversationsDataModel.ConversationDataModel,
        currentUserUuid: String
    ): MessageInboxUiModel.ConversationListUiModel.Data.ConversationItemUiModel? {
        val messages = conversationDataModel.messages
        val lastMessage = messages.getOrNull(0) ?: return null
        val lastMessageParticipants = lastMessage.participants
        // True only when the last message has exactly two participants sharing one uuid, such as a
        // conversation with oneself.
        val isDmParticipants = lastMessageParticipants.size == 2 && lastMessageParticipants[0].uuid == lastMessageParticipants[1].uuid

        val filteredParticipants = lastMessageParticipants.filterNot {
            it.uuid == currentUserUuid
        }

        // A conversation whose last message has nobody but the current user is left out of the
        // inbox.
        if (filteredParticipants.isEmpty()) return null
        val currentUserParticipant = lastMessageParticipants.find { it.uuid == currentUserUuid }
        val namedParticipants = filteredParticipants.filter { it.firstName.isNotEmpty() }
        val conversationId = conversationDataModel.id
        val messageContent = lastMessage.getConversationItemText()

        val groupAvatarUiModel = avatarUiModelFactory.generateGroupAvatarUiModel(filteredParticipants)

        // Unread only when the current user is among the participants and has not read; if the
        // user is missing, it counts as read.
        val hasUnreadMessage = currentUserParticipant?.hasRead?.not() ?: false

        val lastMessageSentAt = lastMessage.createdAt
        val isToday = dateTimeHelper.isToday(lastMessageSentAt)
        val isCurrentWeek = dateTimeHelper.isCurrentWeek(lastMessageSentAt)
        // Today shows a time, earlier this week a weekday, and anything older a date.
        val timeStamp = if (isToday) {
            dateTimeHelper.getTimeOr(lastMessageSentAt)
        } else if (isCurrentWeek) {
            dateTimeHelper.getRelativeWeekDay(lastMessageSentAt)
        } else {
            dateTimeHelper.getMMDDYYOr(lastMessageSentAt)
        }

        // No named participants gives an empty title, one or a self conversation gives a full
        // name, and several give comma-joined first names, e.g. "Ann, Bob".
        val conversationTitle =
            if (namedParticipants.isEmpty()) ""
            else if (namedParticipants.size == 1) filteredParticipants[0].fullName
            else if (isDmParticipants) filteredParticipants[0].fullName
            else namedParticipants.joinToString(separator = ", ") { it.firstName }


        // Unlike the title and avatar, this list keeps the current user.
        val participants = lastMessageParticipants.map { participant ->
            ParticipantUiModel(
                uuid = participant.uuid,
                name = participant.fullName,
                avatarUiModel = avatarUiModelFactory.generateAvatarUiModel(participant)
            )
        }

        return MessageInboxUiModel.ConversationListUiModel.Data.ConversationItemUiModel(
            id = conversationId,
            conversationTitle = conversationTitle,
            lastMessageContent = messageContent,
            areMessagesUnread = hasUnreadMessage,
            lastMessageTimeStamp = timeStamp,
            groupAvatar = groupAvatarUiModel,
            participants = participants
        )
    }

    // A message without text is shown as an image placeholder.
    private fun MessageDataModel.getConversationItemText(): String =
        when {
            // Reached whenever text is empty, whether or not attachments exist.
            areUnreadImages() -> {
                val attachments = attachments
                // More than one attachment uses the plural string with the attachment list passed
                // as its argument.
                if (attachments.size > 1) getString(R.string.conversation_unread_images, attachments)
                else getString(R.string.conversation_image)
            }

            else -> text
        }

    private fun MessageDataModel.areUnreadImages() = text.isEmpty()
}
