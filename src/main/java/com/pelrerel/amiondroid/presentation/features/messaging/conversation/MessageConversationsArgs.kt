/*
 * Holds the conversation ids as nullable values and the participants as a decoded list rather than
 * a JSON string.
 */
package com.pelrerel.amiondroid.presentation.features.messaging.conversation

import com.pelrerel.amiondroid.presentation.features.messaging.InitialParticipant

data class MessageConversationsArgs(
    val conversationId: Long?,
    val notificationId: Long?,
    val initialParticipants: List<InitialParticipant>? = null
)
