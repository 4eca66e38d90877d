/*
 * Converts the JSON response of the message query into MessageQuery.Data and back. Data reads an
 * optional "node" through Node, buffered so that it can be read more than once. Node first reads
 * "__typename" and checks it against the message type names. On a match it rewinds and hands the
 * same object to OnInbox_MessageInterface. That adapter rewinds again and passes the whole object
 * to the shared MessageFragment adapter. On output, the fragment fields follow __typename only
 * when the interface part is present.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.pelrerel.amiondroid.sources.gql.models.MessageQuery
import com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragmentImpl_ResponseAdapter

object MessageQuery_ResponseAdapter {
  object Data : Adapter<MessageQuery.Data> {
    val RESPONSE_NAMES: List<String> = listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MessageQuery.Data {
      var node: MessageQuery.Node? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the node, which lets the rewind calls in Node and
          // OnInbox_MessageInterface re-read it from the start; a JSON null node gives a null
          // Data.node.
          0 -> node = Node.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MessageQuery.Data(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MessageQuery.Data
    ) {
      writer.name("node")
      Node.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<MessageQuery.Node> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MessageQuery.Node {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Without a typename the node cannot be matched to a type, so its absence fails at once.
      if (__typename == null) {
        throw IllegalStateException("__typename was not found")
      }
      var onInbox_MessageInterface: MessageQuery.OnInbox_MessageInterface? = null
      // For __typename "Inbox_Message" this check passes and the interface part is read; any name
      // outside these three leaves onInbox_MessageInterface null.
      if (possibleTypes("Inbox_AmionMessage", "Inbox_Message",
          "Inbox_RecruiterMessage").evaluate(customScalarAdapters.adapterContext.variables(),
          __typename, customScalarAdapters.adapterContext, null)) {
        // The loop above has already consumed the object's names, so the reader goes back to the
        // start before the nested adapter reads the same object.
        reader.rewind()
        onInbox_MessageInterface = OnInbox_MessageInterface.fromJson(reader, customScalarAdapters)
      }
      return MessageQuery.Node(
        __typename = __typename,
        onInbox_MessageInterface = onInbox_MessageInterface
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MessageQuery.Node
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      // The fragment fields are written only when the typename matched during reading; otherwise
      // the output holds __typename alone.
      if (value.onInbox_MessageInterface != null) {
        OnInbox_MessageInterface.toJson(writer, customScalarAdapters,
            value.onInbox_MessageInterface)
      }
    }
  }

  object OnInbox_MessageInterface : Adapter<MessageQuery.OnInbox_MessageInterface> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MessageQuery.OnInbox_MessageInterface {
      var __typename: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Rewinding once more lets the fragment adapter read every field of the same buffered
      // object, including ones this loop ignored.
      reader.rewind()
      val messageFragment = MessageFragmentImpl_ResponseAdapter.MessageFragment.fromJson(reader,
          customScalarAdapters)
      // The typename was already read once, so the !! holds for any node that reached this point
      // from Node.
      return MessageQuery.OnInbox_MessageInterface(__typename!!,
          messageFragment)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MessageQuery.OnInbox_MessageInterface
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      MessageFragmentImpl_ResponseAdapter.MessageFragment.toJson(writer, customScalarAdapters,
          value.messageFragment)
    }
  }
}
