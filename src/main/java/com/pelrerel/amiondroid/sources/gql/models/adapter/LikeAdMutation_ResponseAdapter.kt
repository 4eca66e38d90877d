/*
 * Converts the JSON response of the like mutation into LikeAdMutation.Data and back, with one
 * nested adapter per response object. Data reads the "like" object through Like. Like reads a
 * required boolean "success" and an optional list of Error objects, and each Error carries a
 * required list of message strings. Each fromJson steps through the current object with selectName
 * and keeps only the names in its RESPONSE_NAMES. The non-null assertions come after the loop, so
 * a required field that is absent or null ends in a NullPointerException. toJson writes the same
 * fields in the same order.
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
import com.pelrerel.amiondroid.sources.gql.models.LikeAdMutation

object LikeAdMutation_ResponseAdapter {
  object Data : Adapter<LikeAdMutation.Data> {
    /**
     * The index that selectName returns is a position in this list, so the when branches must
     * follow its order.
     */
    val RESPONSE_NAMES: List<String> = listOf("like")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeAdMutation.Data {
      var like: LikeAdMutation.Like? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> like = Like.obj(false).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // For {"like":{"success":true,"errors":null}} this yields Data(like = Like(success = true,
      // errors = null)); without "like" the !! throws.
      return LikeAdMutation.Data(
        like = like!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeAdMutation.Data
    ) {
      writer.name("like")
      Like.obj(false).toJson(writer, customScalarAdapters, value.like)
    }
  }

  object Like : Adapter<LikeAdMutation.Like> {
    val RESPONSE_NAMES: List<String> = listOf("success", "errors")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeAdMutation.Like {
      var success: Boolean? = null
      var errors: List<LikeAdMutation.Error?>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> success = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // A JSON null for the whole field leaves errors null, and single entries may also be
          // null, hence the two nullable wrappers.
          1 -> errors =
              Error.obj(false).nullable().list().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LikeAdMutation.Like(
        success = success!!,
        errors = errors
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeAdMutation.Like
    ) {
      writer.name("success")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.success)
      writer.name("errors")
      // The outer nullable writes a JSON null when errors is null, so the "errors" key appears in
      // every output.
      Error.obj(false).nullable().list().nullable().toJson(writer, customScalarAdapters, value.errors)
    }
  }

  object Error : Adapter<LikeAdMutation.Error> {
    val RESPONSE_NAMES: List<String> = listOf("messages")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        LikeAdMutation.Error {
      var messages: List<String>? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> messages = StringAdapter.list().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return LikeAdMutation.Error(
        messages = messages!!
      )
    }

    override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: LikeAdMutation.Error
    ) {
      writer.name("messages")
      StringAdapter.list().toJson(writer, customScalarAdapters, value.messages)
    }
  }
}
