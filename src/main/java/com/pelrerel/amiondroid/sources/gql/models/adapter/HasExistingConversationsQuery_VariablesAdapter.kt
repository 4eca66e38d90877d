/*
 * Writes the query's variables as JSON, putting participantIds under that key as an array of
 * strings. Variables are only ever written, never read, so fromJson throws IllegalStateException.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.pelrerel.amiondroid.sources.gql.models.HasExistingConversationsQuery

object HasExistingConversationsQuery_VariablesAdapter :
    Adapter<HasExistingConversationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HasExistingConversationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HasExistingConversationsQuery
  ) {
    writer.name("participantIds")
    // list() has no nullable wrapper, so both the list and each id in it are written as non-null
    // strings.
    StringAdapter.list().toJson(writer, customScalarAdapters, value.participantIds)
  }
}
