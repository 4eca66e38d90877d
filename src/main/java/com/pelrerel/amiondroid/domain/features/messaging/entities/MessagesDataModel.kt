/*
 * One conversation's loaded messages, with a paging cursor and loading and refresh flags.
 */
package com.pelrerel.amiondroid.domain.features.messaging.entities

data class MessagesDataModel(
        val conversationId: String,
        val messages: List<MessageDataModel>,
        val currentCursor: String?,
        val loadingNextPage: Boolean,
        val isRefreshing: Boolean = false
)
