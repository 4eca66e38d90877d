/*
 * Holds one message as an Apollo fragment result, where the participant edges and the sender each
 * wrap a MessageParticipantFragment tagged with its __typename.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Fragment
import java.util.Date

data class MessageFragment(
    val id: String,
    val uuid: String,
    val createdAt: Date,
    val subject: String?,
    val body: String?,
    val participants: Participants,
    val sender: Sender,
    val attachmentsWithMetadata: List<AttachmentsWithMetadatum?>?
) : Fragment.Data {

    data class Participants(
        val edges: List<Edge?>?
    )

    /**
     * The read flag sits on the edge rather than on the node, so each participant has its own
     * value.
     */
    data class Edge(
        val isRead: Boolean,
        val node: Node?
    )

    data class Node(
        val __typename: String,
        val messageParticipantFragment: MessageParticipantFragment
    )

    data class Sender(
        val __typename: String,
        val messageParticipantFragment: MessageParticipantFragment
    )

    /**
     * Of these fields, only the file name, size and content type may be null.
     */
    data class AttachmentsWithMetadatum(
        val fileName: String?,
        val fileSize: Int?,
        val contentType: String?,
        val processing: Boolean,
        val thumbnailUrl: String,
        val originalUrl: String
    )
}
