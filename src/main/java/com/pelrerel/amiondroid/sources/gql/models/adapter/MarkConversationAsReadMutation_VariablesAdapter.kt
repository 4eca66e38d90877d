/*
 * Writes the variables of the mark-as-read mutation, which are just the "conversationId" string,
 * and refuses to read them.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.MarkConversationAsReadMutation

object MarkConversationAsReadMutation_VariablesAdapter : Adapter<MarkConversationAsReadMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MarkConversationAsReadMutation {
    // This adapter only serialises outgoing variables, so every read attempt throws.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MarkConversationAsReadMutation
  ) {
    // Writes one name and value pair and no enclosing object; conversationId goes through
    // StringAdapter unchanged.
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
  }
}
