/*
 * Converts the unlike mutation's JSON response to and from UnlikeAdMutation models, with the Data,
 * Unlike and Error adapters nested one per level of JSON object. Each fromJson fills nullable
 * locals as selectName matches names, then builds the model and enforces required fields with !!.
 * Each toJson writes the same fields back in a fixed order.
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
import com.pelrerel.amiondroid.sources.gql.models.UnlikeAdMutation

public object UnlikeAdMutation_ResponseAdapter {
  /**
   * @link [UnlikeAdMutation.Data]
   */
  public object Data : Adapter<UnlikeAdMutation.Data> {
    /**
     * Index 0 here corresponds to the 0 branch in fromJson, so reordering the list changes which
     * branch runs.
     */
    public val RESPONSE_NAMES: List<String> = listOf("unlike")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlikeAdMutation.Data {
      var _unlike: UnlikeAdMutation.Unlike? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj makes the reader enter the nested unlike object before Unlike.fromJson reads its
          // fields and leave it afterwards.
          0 -> _unlike = Unlike.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A response missing the unlike key leaves the local null, so !! throws
      // NullPointerException.
      return UnlikeAdMutation.Data(
        unlike = _unlike!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UnlikeAdMutation.Data,
    ) {
      writer.name("unlike")
      Unlike.obj(false).toJson(writer, customScalarAdapters, value.unlike)
    }
  }

  /**
   * @link [UnlikeAdMutation.Unlike]
   * @link [UnlikeAdMutation.Data.unlike]
   */
  public object Unlike : Adapter<UnlikeAdMutation.Unlike> {
    /**
     * "success" is index 0 and "errors" is index 1, matching the branches below; for input
     * {"errors":null,"success":true} the loop sets errors to null, then success to true, then
     * stops.
     */
    public val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlikeAdMutation.Unlike {
      var _success: Boolean? = null
      var _errors: List<UnlikeAdMutation.Error?>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> _success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // Reads either null or an array whose entries are each null or an Error object.
          1 -> _errors = Error.obj(false).nullable().list().nullable().fromJson(reader,
              customScalarAdapters)
          else -> break
        }
      }

      return UnlikeAdMutation.Unlike(
        success = _success!!,
        errors = _errors
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UnlikeAdMutation.Unlike,
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)

      writer.name("errors")
      // The nullable wrappers let a null list, or null entries inside it, be written back without
      // failing.
      Error.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters,
          value.errors)
    }
  }

  /**
   * @link [UnlikeAdMutation.Error]
   * @link [UnlikeAdMutation.Unlike.errors]
   */
  public object Error : Adapter<UnlikeAdMutation.Error> {
    public val RESPONSE_NAMES: List<String> = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        UnlikeAdMutation.Error {
      var _messages: List<String>? = null

      while(true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // This is a required list of non-null strings; a missing messages key fails at the !!
          // below.
          0 -> _messages = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return UnlikeAdMutation.Error(
        messages = _messages!!
      )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        `value`: UnlikeAdMutation.Error,
    ) {
      writer.name("messages")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.messages)
    }
  }
}
