/*
 * Describes one page of a paged conversation list read from JSON. Each conversation carries its
 * own paging counters and its list of messages. Every field is nullable, so absent or null keys
 * leave the property null rather than failing the parse.
 */
package com.pelrerel.amiondroid.sources.models.messaging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

/**
 * With generateAdapter set, Moshi finds ConversationsResponseJsonAdapter by its name and uses it
 * for this class.
 */
@JsonClass(generateAdapter = true)
data class ConversationsResponse(
    @Json(name = "total_entries") val totalEntries: Int?,
    @Json(name = "current_page") val currentPage: Int?,
    @Json(name = "total_pages") val totalPages: Int?,
    @Json(name = "per_page") val perPage: Int?,
    @Json(name = "items") val items: List<ConversationResponse>?
) {

    /**
     * Holds one conversation; its paging fields reuse the outer key names at this level. Its
     * messages arrive under the JSON key notifications, and its timestamps need a LocalDateTime
     * adapter in Moshi.
     */
    @JsonClass(generateAdapter = true)
    data class ConversationResponse(
        @Json(name = "id") val id: Long?,
        @Json(name = "created_at") val createdAt: LocalDateTime?,
        @Json(name = "updated_at") val updatedAt: LocalDateTime?,
        @Json(name = "conversation_updated_at") val conversationUpdatedAt: LocalDateTime?,
        @Json(name = "subject") val subject: String?,
        @Json(name = "attachment_count") val attachmentCount: Int?,
        @Json(name = "self_url") val selfUrl: String?,
        @Json(name = "total_entries") val totalEntries: Int?,
        @Json(name = "current_page") val currentPage: Int?,
        @Json(name = "total_pages") val totalPages: Int?,
        @Json(name = "per_page") val perPage: Int?,
        @Json(name = "notifications") val messages: List<MessageResponse>?
    )
}
