/*
 * Converts the response of MessagesQuery between JSON and its Kotlin model classes through three
 * nested Apollo adapters. Data reads the nullable node field, and Node reads __typename and
 * decides from it whether the node is an Inbox_Conversation. OnInbox_Conversation then rewinds to
 * the start of the same object and hands it to the conversation fragment adapter. Writing follows
 * the same nesting, from Data down to the fragment.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.MessagesQuery
import com.pelrerel.amiondroid.sources.gql.models.fragment.ConversationFragmentImpl_ResponseAdapter

object MessagesQuery_ResponseAdapter {
  object Data : com.apollographql.apollo3.api.Adapter<MessagesQuery.Data> {
    /**
     * Field names that selectName matches against; index 0 is node, the only field this level
     * reads.
     */
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessagesQuery.Data {
      var _node: MessagesQuery.Node? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node object so the rewind calls inside Node and
          // OnInbox_Conversation can re-read it from its start, and nullable() lets a JSON null
          // become a null node.
          0 -> _node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MessagesQuery.Data(
        node = _node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MessagesQuery.Data
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : com.apollographql.apollo3.api.Adapter<MessagesQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessagesQuery.Node {
      var __typename: String? = null
      var onInbox_Conversation: MessagesQuery.OnInbox_Conversation? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A node without __typename cannot be typed, so parsing fails with IllegalStateException
      // rather than returning a partial node.
      check(__typename != null) {
        "__typename was not found"
      }
      // For example, a __typename of "Inbox_Conversation" passes this test and the object is
      // parsed a second time as a conversation, while any other type name leaves
      // onInbox_Conversation null.
      if(possibleTypes("Inbox_Conversation").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed fields, so the reader is rewound to the object's
        // start before the subtype adapter reads it again.
        reader.rewind()
        onInbox_Conversation = OnInbox_Conversation.fromJson(reader, customScalarAdapters)
      }
      return MessagesQuery.Node(
        __typename = __typename,
        onInbox_Conversation = onInbox_Conversation
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MessagesQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if(value.onInbox_Conversation != null) {
        OnInbox_Conversation.toJson(writer, customScalarAdapters, value.onInbox_Conversation)
      }
    }
  }

  object OnInbox_Conversation : com.apollographql.apollo3.api.Adapter<MessagesQuery.OnInbox_Conversation> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessagesQuery.OnInbox_Conversation {
      var __typename: String? = null
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding lets the fragment adapter see every field of the object, including the
      // __typename already read here.
      reader.rewind()
      val _conversationFragment = ConversationFragmentImpl_ResponseAdapter.ConversationFragment.fromJson(reader, customScalarAdapters)
      return MessagesQuery.OnInbox_Conversation(
        __typename = __typename!!,
        conversationFragment = _conversationFragment
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: MessagesQuery.OnInbox_Conversation
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      ConversationFragmentImpl_ResponseAdapter.ConversationFragment.toJson(writer, customScalarAdapters, value.conversationFragment)
    }
  }
}
