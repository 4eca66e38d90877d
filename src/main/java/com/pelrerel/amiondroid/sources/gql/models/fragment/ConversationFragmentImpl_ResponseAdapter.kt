/*
 * Converts GraphQL JSON to and from the ConversationFragment model, with one nested adapter object
 * per model class. The ConversationFragment adapter reads its scalar fields directly and hands the
 * messages object to the Messages adapter. Messages delegates pageInfo to PageInfo and each entry
 * of nodes to Node. Node reads only the type name, then, for matching types, rewinds and lets
 * MessageFragmentImpl_ResponseAdapter read the same object again. Each fromJson loops over field
 * names, so fields may arrive in any order, while each toJson writes fields in a fixed order.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.pelrerel.amiondroid.sources.gql.DateTimeAdapter
import java.util.Date

object ConversationFragmentImpl_ResponseAdapter {
    object Node : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Node> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Node {
            // The first pass collects only __typename; any selectName result other than 0 ends the
            // loop, and the message fields are read later in a second pass.
            var __typename: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // A missing __typename throws IllegalStateException here, since the type check below
            // cannot be made without it.
            check(__typename != null) { "__typename was not found" }
            // This is true only when __typename is one of the three listed message types. For
            // example, "Inbox_Message" yields a MessageFragment, while any other type name leaves
            // messageFragment null.
            val messageFragmentContext = if (possibleTypes("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage")
                    .evaluate(
                        customScalarAdapters.adapterContext.variables(),
                        __typename,
                        customScalarAdapters.adapterContext,
                        null
                    )
            ) {
                // The first loop has already consumed part of the object, so the reader is moved
                // back to the object's start. This works because Messages reads nodes through the
                // buffered Node.obj(true) adapter.
                reader.rewind()
                MessageFragmentImpl_ResponseAdapter.MessageFragment.fromJson(reader, customScalarAdapters)
            } else {
                null
            }
            return com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Node(
                __typename = __typename,
                messageFragment = messageFragmentContext
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Node,
        ) {
            writer.name("__typename")
            StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
            // No name is written for the fragment, so its fields go into the same JSON object as
            // __typename, matching how fromJson reads both from one object. A null fragment writes
            // nothing.
            if (value.messageFragment != null) {
                MessageFragmentImpl_ResponseAdapter.MessageFragment.toJson(writer, customScalarAdapters, value.messageFragment)
            }
        }

        /**
         * Index 0 here is the single case matched by the when in fromJson.
         */
        val RESPONSE_NAMES: List<String> = listOf("__typename")
    }

    object PageInfo : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.PageInfo> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.PageInfo {
            var hasNextPage: Boolean? = null
            var endCursor: String? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> hasNextPage = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    1 -> endCursor = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // hasNextPage is required and throws NullPointerException if it is absent; endCursor
            // stays null when it is absent or null in the JSON.
            return com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.PageInfo(
                hasNextPage = hasNextPage!!,
                endCursor = endCursor
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.PageInfo,
        ) {
            writer.name("hasNextPage")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.hasNextPage)
            writer.name("endCursor")
            NullableStringAdapter.toJson(writer, customScalarAdapters, value.endCursor)
        }

        /**
         * The order must match the when branches in fromJson: 0 is hasNextPage and 1 is endCursor.
         */
        val RESPONSE_NAMES: List<String> = listOf("hasNextPage", "endCursor")
    }

    object Messages : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Messages> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Messages {
            var pageInfo: com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.PageInfo? = null
            var nodes: List<com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Node?>? = null
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> pageInfo = PageInfo.obj().fromJson(reader, customScalarAdapters)
                    // Each wrapper allows one kind of value. The outer nullable lets nodes itself
                    // be null, list reads a JSON array, the inner nullable lets single entries be
                    // null, and obj(true) buffers each entry so Node can rewind. For example,
                    // [null, {...}] gives a two-item list whose first item is null.
                    1 -> nodes = Node.obj(true).nullable().list().nullable().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // pageInfo is required, while nodes may be null when the field is absent or null.
            return com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Messages(
                pageInfo = pageInfo!!,
                nodes = nodes
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Messages,
        ) {
            writer.name("pageInfo")
            PageInfo.obj().toJson(writer, customScalarAdapters, value.pageInfo)
            writer.name("nodes")
            // This writes nodes through the same adapter chain that fromJson uses, so a null list
            // or null entries are written as JSON null.
            Node.obj(true).nullable().list().nullable().toJson(writer, customScalarAdapters, value.nodes)
        }

        val RESPONSE_NAMES: List<String> = listOf("pageInfo", "nodes")
    }

    object ConversationFragment : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment> {
        override fun fromJson(
            reader: JsonReader,
            customScalarAdapters: CustomScalarAdapters,
        ): com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment {
            var id: String? = null
            var canReply: Boolean? = null
            var lastMessageDate: java.util.Date? = null
            var updatedAt: java.util.Date? = null
            var messages: com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment.Messages? = null
            // Fields are matched by their position in RESPONSE_NAMES, so any JSON key order works;
            // any index outside 0 to 4 ends the loop.
            while (true) {
                when (reader.selectName(RESPONSE_NAMES)) {
                    0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                    1 -> canReply = BooleanAdapter.fromJson(reader, customScalarAdapters)
                    // Both date fields are converted by DateTimeAdapter rather than by a built-in
                    // scalar adapter.
                    2 -> lastMessageDate = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                    3 -> updatedAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
                    4 -> messages = Messages.obj().fromJson(reader, customScalarAdapters)
                    else -> break
                }
            }
            // All five fields are required. A missing one throws NullPointerException at its !!
            // instead of producing a partly filled model.
            return com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment(
                id = id!!,
                canReply = canReply!!,
                lastMessageDate = lastMessageDate!!,
                updatedAt = updatedAt!!,
                messages = messages!!
            )
        }

        override fun toJson(
            writer: JsonWriter,
            customScalarAdapters: CustomScalarAdapters,
            value: com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragment,
        ) {
            writer.name("id")
            StringAdapter.toJson(writer, customScalarAdapters, value.id)
            writer.name("canReply")
            BooleanAdapter.toJson(writer, customScalarAdapters, value.canReply)
            writer.name("lastMessageDate")
            DateTimeAdapter.toJson(writer, customScalarAdapters, value.lastMessageDate)
            writer.name("updatedAt")
            DateTimeAdapter.toJson(writer, customScalarAdapters, value.updatedAt)
            writer.name("messages")
            Messages.obj().toJson(writer, customScalarAdapters, value.messages)
        }

        /**
         * Indices 0 to 4 match the when branches in fromJson. Reordering this list without
         * changing those branches would put values into the wrong fields.
         */
        val RESPONSE_NAMES: List<String> = listOf("id", "canReply", "lastMessageDate", "updatedAt", "messages")
    }
}
