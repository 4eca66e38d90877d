/*
 * Converts the JSON response for the query into nested Kotlin objects and back, with one adapter
 * object per level: Data, User, Conversations, Edge, Node, Messages, Edge1, Node1,
 * OnInbox_Message, Participants, Edge2 and Node2. Each fromJson reads the fields of its own object
 * and passes each nested field to the adapter one level down. Each toJson writes the same keys in
 * the same order. The adapters keep no state between calls. The one ordering rule is that Node1
 * must be given a buffered reader, so that it can rewind and read its object a second time for the
 * fragment.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.pelrerel.amiondroid.sources.gql.DateTimeAdapter
import com.pelrerel.amiondroid.sources.gql.models.HasExistingConversationsQuery
import java.util.Date

object HasExistingConversationsQuery_ResponseAdapter {
  object Data : Adapter<HasExistingConversationsQuery.Data> {
    /**
     * The position of each name in this list is the index that selectName returns, so the when
     * branches below must follow the same order.
     */
    val RESPONSE_NAMES: List<String> =
        listOf("user")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasExistingConversationsQuery.Data {
      var user:
          HasExistingConversationsQuery.User? = null
      // selectName skips any field not in RESPONSE_NAMES and returns -1 once the object has no
      // more fields, which ends the loop. A response without "user" simply leaves user null.
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj() wraps User so that the begin and end of the JSON object are handled around
          // User.fromJson, and nullable() turns a JSON null into a Kotlin null.
          0 -> user = User.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.Data(
        user = user
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Data
    ) {
      // The key is always written, even when user is null, in which case the value written is JSON
      // null.
      writer.name("user")
      User.obj().nullable().toJson(writer, customScalarAdapters, value.user)
    }
  }

  object User : Adapter<HasExistingConversationsQuery.User> {
    val RESPONSE_NAMES: List<String> =
        listOf("conversations")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasExistingConversationsQuery.User {
      var conversations:
          HasExistingConversationsQuery.Conversations? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // conversations is optional at this level: if it is absent or null, it stays null.
          0 -> conversations = Conversations.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.User(
        conversations = conversations
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.User
    ) {
      writer.name("conversations")
      Conversations.obj().nullable().toJson(writer, customScalarAdapters, value.conversations)
    }
  }

  object Conversations : Adapter<HasExistingConversationsQuery.Conversations> {
    val RESPONSE_NAMES: List<String> =
        listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasExistingConversationsQuery.Conversations {
      var edges:
          List<HasExistingConversationsQuery.Edge?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // edges is a nullable list of nullable entries. For example, [null, {"node":…}] gives a
          // two-item list with a null first entry, and a JSON null gives a null list.
          0 -> edges = Edge.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.Conversations(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Conversations
    ) {
      writer.name("edges")
      // A null list is written as JSON null, and null entries inside a list are written as null
      // items in the array.
      Edge.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge : Adapter<HasExistingConversationsQuery.Edge> {
    val RESPONSE_NAMES: List<String> =
        listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasExistingConversationsQuery.Edge {
      var node:
          HasExistingConversationsQuery.Node? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // node may be null or absent here, so an edge without a node still decodes.
          0 -> node = Node.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.Edge(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Edge
    ) {
      writer.name("node")
      Node.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node : Adapter<HasExistingConversationsQuery.Node> {
    val RESPONSE_NAMES: List<String> =
        listOf("id", "messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasExistingConversationsQuery.Node {
      var id: String? = null
      var messages: HasExistingConversationsQuery.Messages? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          // Unlike the wrapper fields above, messages uses obj() without nullable(), so a JSON
          // null here fails instead of giving null.
          1 -> messages = Messages.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and messages are required. If either field was absent, its !! throws
      // NullPointerException and the whole response fails to decode.
      return HasExistingConversationsQuery.Node(
        id = id!!,
        messages = messages!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Node
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("messages")
      // Messages is written without a nullable wrapper, matching the non-null messages field.
      Messages.obj().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  object Messages : Adapter<HasExistingConversationsQuery.Messages> {
    val RESPONSE_NAMES: List<String> =
        listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasExistingConversationsQuery.Messages {
      var edges:
          List<HasExistingConversationsQuery.Edge1?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Edge1 entries hold the per-message nodes, which go through the buffered Node1 adapter.
          0 -> edges = Edge1.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.Messages(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Messages
    ) {
      writer.name("edges")
      Edge1.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge1 : Adapter<HasExistingConversationsQuery.Edge1> {
    val RESPONSE_NAMES: List<String> =
        listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): HasExistingConversationsQuery.Edge1 {
      var node:
          HasExistingConversationsQuery.Node1? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // obj(true) buffers the whole node object in memory. Node1.fromJson needs this so that
          // reader.rewind() can go back to the start of the same fields.
          0 -> node = Node1.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.Edge1(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Edge1
    ) {
      writer.name("node")
      // Writing uses the same buffered wrapper, so the adapter chain is the same in both
      // directions.
      Node1.obj(true).nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node1 : Adapter<HasExistingConversationsQuery.Node1> {
    val RESPONSE_NAMES: List<String> =
        listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HasExistingConversationsQuery.Node1 {
      var __typename: String? = null
      var onInbox_Message: HasExistingConversationsQuery.OnInbox_Message? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The fragment decision depends on the typename, so an object without __typename throws
      // IllegalStateException with this message.
      check(__typename != null) {
        "__typename was not found"
      }
      // Re-read the buffered object as the fragment when the typename matches
      if (possibleTypes("Inbox_Message").evaluate(customScalarAdapters.adapterContext.variables(), __typename, customScalarAdapters.adapterContext, null)) {
        // rewind goes back to the start of the buffered object. For example,
        // {"__typename":"Inbox_Message","createdAt":…} is read once for the typename and then
        // again by OnInbox_Message, while any other typename leaves onInbox_Message null.
        reader.rewind()
        onInbox_Message = OnInbox_Message.fromJson(reader, customScalarAdapters)
      }
      return HasExistingConversationsQuery.Node1(
        __typename = __typename,
        onInbox_Message = onInbox_Message
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Node1
    ) {
      writer.name("__typename")
      // __typename is written first, so readers of the output find the type before the fragment
      // fields.
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment fields are written into the same object as __typename, without a key of their
      // own, so the output stays flat like the input.
      if (value.onInbox_Message != null) {
        OnInbox_Message.toJson(writer, customScalarAdapters, value.onInbox_Message)
      }
    }
  }

  object OnInbox_Message : Adapter<HasExistingConversationsQuery.OnInbox_Message> {
    val RESPONSE_NAMES: List<String> =
        listOf("createdAt", "participants")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HasExistingConversationsQuery.OnInbox_Message {
      var createdAt: Date? = null
      var participants: HasExistingConversationsQuery.Participants? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // createdAt is decoded straight into a java.util.Date by the project's DateTimeAdapter,
          // which is called directly rather than looked up in customScalarAdapters.
          0 -> createdAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          1 -> participants = Participants.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // createdAt and participants are both required once the fragment applies. A missing one
      // makes its !! throw NullPointerException.
      return HasExistingConversationsQuery.OnInbox_Message(
        createdAt = createdAt!!,
        participants = participants!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.OnInbox_Message
    ) {
      writer.name("createdAt")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.createdAt)

      writer.name("participants")
      Participants.obj().toJson(writer, customScalarAdapters, value.participants)
    }
  }

  object Participants : Adapter<HasExistingConversationsQuery.Participants> {
    val RESPONSE_NAMES: List<String> =
        listOf("edges")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HasExistingConversationsQuery.Participants {
      var edges:
          List<HasExistingConversationsQuery.Edge2?>? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // Participant edges follow the same nullable-list-of-nullable-entries shape as the other
          // connections.
          0 -> edges = Edge2.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.Participants(
        edges = edges
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Participants
    ) {
      writer.name("edges")
      Edge2.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.edges)
    }
  }

  object Edge2 : Adapter<HasExistingConversationsQuery.Edge2> {
    val RESPONSE_NAMES: List<String> =
        listOf("node")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HasExistingConversationsQuery.Edge2 {
      var node: HasExistingConversationsQuery.Node2? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          // A null participant node is kept as null inside its edge rather than dropping the edge.
          0 -> node = Node2.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return HasExistingConversationsQuery.Edge2(
        node = node
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Edge2
    ) {
      writer.name("node")
      Node2.obj().nullable().toJson(writer, customScalarAdapters, value.node)
    }
  }

  object Node2 : Adapter<HasExistingConversationsQuery.Node2> {
    val RESPONSE_NAMES: List<String> =
        listOf("id", "uuid")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        HasExistingConversationsQuery.Node2 {
      var id: String? = null
      var uuid: String? = null
      while(true) {
        when(reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // id and uuid are both required strings, and a missing one makes its !! throw
      // NullPointerException.
      return HasExistingConversationsQuery.Node2(
        id = id!!,
        uuid = uuid!!)
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: HasExistingConversationsQuery.Node2
    ) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)

    }
  }
}
