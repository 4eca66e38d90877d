/*
 * Serializes the unlike mutation's variables as one JSON field, id, written as a string; fromJson
 * always throws IllegalStateException through error().
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.UnlikeAdMutation

public object UnlikeAdMutation_VariablesAdapter : Adapter<UnlikeAdMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      UnlikeAdMutation {
    error("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UnlikeAdMutation,
  ) {
    // Only the name/value pair is written; opening and closing the enclosing object is left to the
    // caller.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
