/*
 * Describes a paged GraphQL query that fetches a conversation node by ID and, when it is an
 * Inbox_Conversation, reads its ConversationFragment, including one page of messages. Each request
 * asks for messagesPerPage messages after messagesAfterCursor, and the pageInfo endCursor returned
 * can be passed as messagesAfterCursor to request the following page while hasNextPage is true.
 * The Apollo runtime sends id, name and document, writes variables through
 * MessagesQuery_VariablesAdapter, and parses the reply into Data, Node and OnInbox_Conversation.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.adapter.MessagesQuery_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.MessagesQuery_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment
import com.pelrerel.amiondroid.sources.gql.models.selections.MessagesQuerySelections

data class MessagesQuery(
    val conversationId: String,
    val messagesAfterCursor: Optional<String?> = Optional.Absent,
    val messagesPerPage: Int,
) : Query<MessagesQuery.Data> {

    companion object {
        const val OPERATION_ID = "84ecdbb55a3a0afb8d3eeeb1060b4ac97dd0c6fc92d663613a1e3d6c5b59ac7f"
        const val OPERATION_NAME = "Messages"
        /**
         * ConversationFragment spreads MessageFragment, which spreads MessageParticipantFragment
         * and through it ProfilePhotoFragment, so all four definitions go into the text for the
         * server to resolve.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Messages(\$conversationId: ID!, \$messagesAfterCursor: String, \$messagesPerPage: Int!) { node(id: \$conversationId) { __typename ... on Inbox_Conversation { __typename ...ConversationFragment } } }  fragment ProfilePhotoFragment on Profile { profilePhotoConnection(first: 1) { edges { node { uploaded image { url } } } } }  fragment MessageParticipantFragment on Profile { __typename id uuid firstName fullName name ...ProfilePhotoFragment }  fragment MessageFragment on Inbox_MessageInterface { id uuid createdAt subject body participants { edges { isRead node { __typename ...MessageParticipantFragment } } } sender { __typename ...MessageParticipantFragment } attachmentsWithMetadata { fileName fileSize contentType processing thumbnailUrl: url(transformation: MOBILE_PREVIEW) originalUrl: url(transformation: ORIGINAL) } }  fragment ConversationFragment on Inbox_Conversation { id canReply lastMessageDate updatedAt messages(first: \$messagesPerPage, after: \$messagesAfterCursor) { pageInfo { hasNextPage endCursor } nodes { __typename ...MessageFragment } } }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    override fun adapter(): Adapter<Data> = MessagesQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField {
        return CompiledField.Builder("data", com.pelrerel.amiondroid.sources.gql.models.type.Query.type).selections(MessagesQuerySelections.__root).build()
    }

    /**
     * With messagesAfterCursor left Absent, only conversationId and messagesPerPage are written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = MessagesQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(
        val node: Node?,
    ) : Query.Data
    /**
     * onInbox_Conversation is null when __typename names a type other than Inbox_Conversation, so
     * callers must check it before reading the fragment.
     */
    data class Node(
        val __typename: String,
        val onInbox_Conversation: OnInbox_Conversation?,
    )
    data class OnInbox_Conversation(
        val __typename: String,
        val conversationFragment: ConversationFragment,
    )
}
