/*
 * Holds one conversation as typed data: its id, reply flag, two timestamps and a page of messages,
 * where each node carries a type name and an optional message fragment.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class ConversationFragment(
    val id: String,
    val canReply: Boolean,
    val lastMessageDate: Date,
    val updatedAt: Date,
    val messages: Messages,
) : Fragment.Data {
    data class Messages(
        val pageInfo: PageInfo,
        val nodes: List<Node?>?,
    )

    data class PageInfo(
        val hasNextPage: Boolean,
        val endCursor: String?,
    )

    data class Node(
        val __typename: String,
        val messageFragment: MessageFragment?,
    )
}
