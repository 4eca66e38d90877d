/*
 * Defines an Apollo GraphQL query that looks up the user's conversations with a given set of
 * participants. The participant list is the only variable, and the variables adapter serializes
 * it. The response adapter parses the reply into the nested Data classes. The document asks for at
 * most one AMION_MESSAGE conversation and its first message, including that message's time and
 * participants.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.adapter.HasExistingConversationsQuery_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.HasExistingConversationsQuery_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.HasExistingConversationsQuerySelections
import java.util.Date

/**
 * participantIds fills the $participantIds variable, which the document declares as a non-null
 * list of non-null IDs.
 */
data class HasExistingConversationsQuery(
    val participantIds: List<String>,
) : Query<HasExistingConversationsQuery.Data> {
    override fun id(): String = OPERATION_ID

    override fun name(): String = OPERATION_NAME

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * obj(false) wraps the generated response adapter as an unbuffered object adapter.
     */
    override fun adapter(): Adapter<Data> = HasExistingConversationsQuery_ResponseAdapter.Data.obj(false)

    /**
     * The root field is named data and uses the schema's Query type with the generated selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = com.pelrerel.amiondroid.sources.gql.models.type.Query.type).selections(selections = HasExistingConversationsQuerySelections.__root).build()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
    ) = HasExistingConversationsQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)

    data class Data(val user: User?) : Query.Data

    data class User(val conversations: Conversations?)

    data class Conversations(val edges: List<Edge?>?)

    data class Edge(val node: Node?)

    data class Node(val id: String, val messages: Messages)

    data class Messages(val edges: List<Edge1?>?)

    data class Edge1(val node: Node1?)

    /**
     * onInbox_Message is non-null only when the message's type matches the Inbox_Message inline
     * fragment.
     */
    data class Node1(val __typename: String, val onInbox_Message: OnInbox_Message?)

    /**
     * Because createdAt is a Date, parsing depends on a Date adapter being registered in
     * CustomScalarAdapters.
     */
    data class OnInbox_Message(val createdAt: Date, val participants: Participants)

    data class Participants(val edges: List<Edge2?>?)

    data class Edge2(val node: Node2?)

    data class Node2(val id: String, val uuid: String)

    companion object {
        /**
         * id() returns this identifier for the operation document.
         */
        const val OPERATION_ID: String = "806f50a77a5daf36635b66a4dc3b9cec4d063070767671252139f749037ae194"

        const val OPERATION_NAME: String = "HasExistingConversations"

        /**
         * ${'$'} emits a literal dollar sign, so Kotlin does not read $participantIds as a string
         * template.
         */
        val OPERATION_DOCUMENT: String
            get() = "query HasExistingConversations(${'$'}participantIds: [ID!]!) { user { conversations(participants: ${'$'}participantIds, first: 1, messageTypes: [AMION_MESSAGE]) { edges { node { id messages(first: 1) { edges { node { __typename ... on Inbox_Message { createdAt participants { edges { node { id uuid } } } } } } } } } } } }"
    }
}
