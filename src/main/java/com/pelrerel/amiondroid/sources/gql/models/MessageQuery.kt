/*
 * Describes a GraphQL query that fetches one node by ID and, when that node is an
 * Inbox_MessageInterface, reads its MessageFragment fields. The Apollo runtime calls id, name and
 * document to send the operation, serializeVariables to write messageId through
 * MessageQuery_VariablesAdapter, and adapter to parse the JSON reply into Data, Node and
 * OnInbox_MessageInterface. The query text carries every fragment it spreads, so it can be sent on
 * its own.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.adapter.MessageQuery_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.MessageQuery_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragment
import com.pelrerel.amiondroid.sources.gql.models.selections.MessageQuerySelections

data class MessageQuery(
    val messageId: String,
) : Query<MessageQuery.Data> {

    companion object {
        const val OPERATION_ID = "ac30f5638f5369fc18a2f0d4d0218fd6c4c08f07172f58dda0e71f62bc20522b"
        const val OPERATION_NAME = "Message"
        /**
         * The \$ escapes keep the GraphQL variable markers literal instead of turning them into
         * Kotlin string templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "query Message(\$messageId: ID!) { node(id: \$messageId) { __typename ... on Inbox_MessageInterface { __typename ...MessageFragment } } }  fragment ProfilePhotoFragment on Profile { profilePhotoConnection(first: 1) { edges { node { uploaded image { url } } } } }  fragment MessageParticipantFragment on Profile { __typename id uuid firstName fullName name ...ProfilePhotoFragment }  fragment MessageFragment on Inbox_MessageInterface { id uuid createdAt subject body participants { edges { isRead node { __typename ...MessageParticipantFragment } } } sender { __typename ...MessageParticipantFragment } attachmentsWithMetadata { fileName fileSize contentType processing thumbnailUrl: url(transformation: MOBILE_PREVIEW) originalUrl: url(transformation: ORIGINAL) } }"
    }

    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The Data response adapter turns the reply's data object into Data, with obj given false for
     * its buffered flag.
     */
    override fun adapter(): Adapter<Data> = MessageQuery_ResponseAdapter.Data.obj(false)

    override fun rootField(): CompiledField {
        // Pairs the root data field with the schema's Query type and the MessageQuerySelections
        // tree, which Apollo's normalized cache uses to walk the response.
        return CompiledField.Builder("data", com.pelrerel.amiondroid.sources.gql.models.type.Query.type).selections(MessageQuerySelections.__root).build()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = MessageQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    /**
     * node is null when the reply holds no object for the given messageId.
     */
    data class Data(
        val node: Node?,
    ) : Query.Data
    /**
     * onInbox_MessageInterface is null when __typename names a type outside
     * Inbox_MessageInterface, so callers must check it before reading the fragment.
     */
    data class Node(
        val __typename: String,
        val onInbox_MessageInterface: OnInbox_MessageInterface?,
    )
    data class OnInbox_MessageInterface(
        val __typename: String,
        val messageFragment: MessageFragment,
    )
}
