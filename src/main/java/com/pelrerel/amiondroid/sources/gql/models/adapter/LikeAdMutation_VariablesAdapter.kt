/*
 * Writes the variables of the like mutation, which are just the "id" string, and rejects any
 * attempt to read them back.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.LikeAdMutation

object LikeAdMutation_VariablesAdapter : Adapter<LikeAdMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      LikeAdMutation {
    // Reading variables is an error for every input, whatever the reader holds.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: LikeAdMutation
  ) {
    // Only the name and value are written here, with no object opened or closed around them.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
