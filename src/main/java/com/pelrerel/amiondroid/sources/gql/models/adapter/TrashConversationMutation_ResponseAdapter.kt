/*
 * Converts the trashConversation mutation's JSON response to and from its model objects. Data
 * reads the top-level field and passes the nested object to TrashConversation, which passes each
 * errors entry to Error, so there is one adapter per level of JSON object. Each fromJson collects
 * fields in local variables as names match and builds the model at the end. Each toJson writes the
 * same fields back in a fixed order.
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
import com.pelrerel.amiondroid.sources.gql.models.TrashConversationMutation

public object TrashConversationMutation_ResponseAdapter {
  /**
   * @link [TrashConversationMutation.Data]
   */
  public object Data : Adapter<TrashConversationMutation.Data> {
    /**
     * The position of a name in this list is the index selectName returns, so it must match the
     * branch numbers in fromJson.
     */
    public val RESPONSE_NAMES: List<String> = listOf("trashConversation")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrashConversationMutation.Data {
      var _trashConversation: TrashConversationMutation.TrashConversation? = null

      // Reads name/value pairs in whatever order they arrive until selectName returns an index
      // outside the list, which ends the loop.
      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj wraps the adapter so the reader enters the nested JSON object before
          // TrashConversation.fromJson runs and leaves it afterwards.
          0 -> _trashConversation =
              TrashConversation.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // If the response had no trashConversation key, the variable is still null and !! throws
      // NullPointerException, so this field is required.
      return TrashConversationMutation.Data(
        trashConversation = _trashConversation!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrashConversationMutation.Data,
    ) {
      // Only name/value pairs are written here; the caller must already have opened the enclosing
      // JSON object.
      writer.name("trashConversation")
      TrashConversation.obj(false).toJson(writer, customScalarAdapters,
          value.trashConversation)
    }
  }

  /**
   * @link [TrashConversationMutation.TrashConversation]
   * @link [TrashConversationMutation.Data.trashConversation]
   */
  public object TrashConversation : Adapter<TrashConversationMutation.TrashConversation> {
    public val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrashConversationMutation.TrashConversation {
      var _success: Boolean? = null
      var _errors: List<TrashConversationMutation.Error?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // The outer nullable lets the whole errors value be null, list reads the array, and the
          // inner nullable lets single entries be null, matching List<Error?>?.
          1 -> _errors = Error.obj(false).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      // A missing success key makes !! fail, while errors simply stays null when its key never
      // appeared.
      return TrashConversationMutation.TrashConversation(
        success = _success!!,
        errors = _errors
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrashConversationMutation.TrashConversation,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("errors")
      Error.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.errors)
    }
  }

  /**
   * @link [TrashConversationMutation.Error]
   * @link [TrashConversationMutation.TrashConversation.errors]
   */
  public object Error : Adapter<TrashConversationMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        TrashConversationMutation.Error {
      var _messages: List<String>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // Every element must be a string, and the !! below makes the list itself required.
          0 -> _messages = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return TrashConversationMutation.Error(
        messages = _messages!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: TrashConversationMutation.Error,
    ) {
      writer.name("messages")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.messages)
    }
  }
}
