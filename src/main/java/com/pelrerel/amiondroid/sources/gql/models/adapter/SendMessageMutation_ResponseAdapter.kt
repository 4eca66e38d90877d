/*
 * Converts the JSON response of the message-send mutation into the nested SendMessageMutation
 * model objects and back again. Each adapter loops over selectName against its RESPONSE_NAMES,
 * stores each field it recognises, then builds its model and forces the required fields with !!,
 * so a missing one throws. Data hands off to SendAmionMessage, which reads a list of Error entries
 * and an optional Message. Message reads its __typename, then rewinds the same buffered object
 * twice: once to fill OnInbox_MessageInterface, which reads a Conversation, and once to fill the
 * message fragment. toJson walks the same tree, writing each field name before its value.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.DateTimeAdapter
import com.pelrerel.amiondroid.sources.gql.models.SendMessageMutation
import com.pelrerel.amiondroid.sources.gql.models.fragment.MessageFragmentImpl_ResponseAdapter
import java.util.Date

object SendMessageMutation_ResponseAdapter {
  object Data : Adapter<SendMessageMutation.Data> {
    val RESPONSE_NAMES: List<String> = listOf("sendAmionMessage")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageMutation.Data {
      var sendAmionMessage: SendMessageMutation.SendAmionMessage? = null

      while (true) {
        // selectName returns the position of the field in RESPONSE_NAMES, so the list order must
        // match the when branches, and any other result ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(false) wraps the nested adapter so it also reads the surrounding object braces,
          // without buffering that object.
          0 -> sendAmionMessage = SendAmionMessage.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // sendAmionMessage is required, so a response without it throws a NullPointerException here
      // rather than yielding a partial Data.
      return SendMessageMutation.Data(
      sendAmionMessage = sendAmionMessage!!
      )
    }

    /**
     * No beginObject is called here, so the caller must already have opened the enclosing JSON
     * object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMessageMutation.Data) {
      writer.name("sendAmionMessage")
      SendAmionMessage.obj(false).toJson(writer, customScalarAdapters, value.sendAmionMessage)
    }
  }

  object SendAmionMessage : Adapter<SendMessageMutation.SendAmionMessage> {
    val RESPONSE_NAMES: List<String> = listOf("success", "errors", "message")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageMutation.SendAmionMessage {
      var success: Boolean? = null
      var errors: List<SendMessageMutation.Error?>? = null
      var message: SendMessageMutation.Message? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each of its entries may be null, and a missing key simply leaves
          // errors null.
          1 -> errors = ListAdapter(
              Error.obj(false).nullable()
            ).nullable().fromJson(reader, customScalarAdapters)
          // obj(true) buffers the message object so that Message.fromJson can rewind over it;
          // without buffering, its rewind calls would have nothing to replay.
          2 -> message = Message.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Only success is required; errors and message pass through as null when they are absent or
      // null.
      return SendMessageMutation.SendAmionMessage(
        success = success!!,
        errors = errors,
        message = message
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMessageMutation.SendAmionMessage) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("errors")
      ListAdapter(
        Error.obj(false).nullable()
      ).nullable().toJson(writer, customScalarAdapters, value.errors)

      writer.name("message")
      Message.obj(true).nullable().toJson(writer, customScalarAdapters, value.message)
    }
  }

  object Error : Adapter<SendMessageMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageMutation.Error {
      var messages: List<String>? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The list is required and every entry must be a non-null string.
          0 -> messages = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendMessageMutation.Error(
        messages = messages!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMessageMutation.Error) {
      writer.name("messages")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.messages)
    }
  }

  object Message : Adapter<SendMessageMutation.Message> {
    val RESPONSE_NAMES: List<String> = listOf("__typename")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageMutation.Message {
      var __typename: String? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // The same object is read again for each fragment.
      reader.rewind()
      // Both fragment readers run regardless of the __typename just read, so a message object
      // without conversation makes this call throw at its !!.
      val onInbox_MessageInterface = OnInbox_MessageInterface.fromJson(reader, customScalarAdapters)
      reader.rewind()
      val messageFragment = MessageFragmentImpl_ResponseAdapter.MessageFragment.fromJson(reader, customScalarAdapters)

      return SendMessageMutation.Message(
        __typename = __typename!!,
        onInbox_MessageInterface = onInbox_MessageInterface,
        messageFragment = messageFragment
      )
    }

    /**
     * The order of writes mirrors fromJson: __typename first, then each fragment's fields go into
     * the same open object.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMessageMutation.Message) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

      // The fragment adapters write their fields directly, with no name or braces of their own,
      // because they share this object.
      OnInbox_MessageInterface.toJson(writer, customScalarAdapters, value.onInbox_MessageInterface)
      MessageFragmentImpl_ResponseAdapter.MessageFragment.toJson(writer, customScalarAdapters, value.messageFragment)
    }
  }

  object OnInbox_MessageInterface : Adapter<SendMessageMutation.OnInbox_MessageInterface> {
    val RESPONSE_NAMES: List<String> = listOf("conversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageMutation.OnInbox_MessageInterface {
      var conversation: SendMessageMutation.Conversation? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> conversation = Conversation.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return SendMessageMutation.OnInbox_MessageInterface(
        conversation = conversation!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMessageMutation.OnInbox_MessageInterface) {
      writer.name("conversation")
      Conversation.obj(false).toJson(writer, customScalarAdapters, value.conversation)
    }
  }

  object Conversation : Adapter<SendMessageMutation.Conversation> {
    val RESPONSE_NAMES: List<String> = listOf("id", "uuid", "updatedAt", "canReply")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageMutation.Conversation {
      var id: String? = null
      var uuid: String? = null
      var updatedAt: Date? = null
      var canReply: Boolean? = null

      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          // The app's DateTimeAdapter is called directly instead of being looked up in
          // customScalarAdapters, and it produces a java.util.Date.
          2 -> updatedAt = DateTimeAdapter.fromJson(reader, customScalarAdapters)
          3 -> canReply = BooleanAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All four fields are required, so missing any one of them throws here.
      return SendMessageMutation.Conversation(
        id = id!!,
        uuid = uuid!!,
        updatedAt = updatedAt!!,
        canReply = canReply!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMessageMutation.Conversation) {
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)

      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)

      writer.name("updatedAt")
      DateTimeAdapter.toJson(writer, customScalarAdapters, value.updatedAt)

      writer.name("canReply")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.canReply)
    }
  }
}
