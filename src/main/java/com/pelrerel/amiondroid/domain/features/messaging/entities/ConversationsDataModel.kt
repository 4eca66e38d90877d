/*
 * Holds a user's list of conversations, each with its messages, plus a nullable cursor and flags
 * for next-page loading and refreshing.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

import java.time.LocalDateTime

data class ConversationsDataModel(
    val currentUserUuid: String,
    val conversations: List<ConversationDataModel>,
    val currentCursor: String?,
    val loadingNextPage: Boolean,
    val isRefreshing: Boolean = false
) {
    data class ConversationDataModel(
        val id: String,
        val lastMessageDate: LocalDateTime?,
        val canReply: Boolean,
        val messages: List<MessageDataModel>
    )
}
