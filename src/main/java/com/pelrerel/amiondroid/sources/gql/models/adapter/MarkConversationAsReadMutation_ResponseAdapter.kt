/*
 * Converts the JSON response of the mark-as-read mutation into MarkConversationAsReadMutation.Data
 * and back. Data delegates its single field to MarkConversationAsRead. That adapter reads a
 * required "success" boolean and an optional list of errors through Error. Each Error holds a
 * required list of message strings. Every fromJson gathers values into nullable locals while
 * selectName walks the object, then builds the model, asserting the required ones. A missing
 * required field therefore only fails after the whole object has been read. toJson emits each
 * field under the same key and in the same order as RESPONSE_NAMES.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.MarkConversationAsReadMutation

object MarkConversationAsReadMutation_ResponseAdapter {
  object Data : Adapter<MarkConversationAsReadMutation.Data> {
    /**
     * The only name read at this level; selectName returns 0 for it, which the when below relies
     * on.
     */
    val RESPONSE_NAMES: List<String> = listOf("markConversationAsRead")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkConversationAsReadMutation.Data {
      var markConversationAsRead: MarkConversationAsReadMutation.MarkConversationAsRead? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> markConversationAsRead = MarkConversationAsRead.obj(
              false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"markConversationAsRead":{"success":false,"errors":[{"messages":["x"]}]}} the result
      // holds success = false and one Error with messages ["x"]; an absent field makes the !!
      // throw.
      return MarkConversationAsReadMutation.Data(
        markConversationAsRead = markConversationAsRead!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkConversationAsReadMutation.Data
    ) {
      writer.name("markConversationAsRead")
      MarkConversationAsRead.obj(false).toJson(writer, customScalarAdapters,
          value.markConversationAsRead)
    }
  }

  object MarkConversationAsRead : Adapter<MarkConversationAsReadMutation.MarkConversationAsRead> {
    val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkConversationAsReadMutation.MarkConversationAsRead {
      var success: Boolean? = null
      var errors: List<MarkConversationAsReadMutation.Error?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Both the list and each entry may be null, so [null] reads as a one-element list
          // holding null.
          1 -> errors =
              Error.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkConversationAsReadMutation.MarkConversationAsRead(
        success = success!!,
        errors = errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkConversationAsReadMutation.MarkConversationAsRead
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errors")
      // A null errors value is written as JSON null instead of being left out.
      Error.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  object Error : Adapter<MarkConversationAsReadMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        MarkConversationAsReadMutation.Error {
      var messages: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Each element goes through StringAdapter, and the list itself is required, as the !!
          // below enforces.
          0 -> messages = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return MarkConversationAsReadMutation.Error(
        messages = messages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: MarkConversationAsReadMutation.Error
    ) {
      // The key is always written, because messages cannot be null in the model.
      writer.name("messages")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.messages)
    }
  }
}
