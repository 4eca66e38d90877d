/*
 * Writes ConversationsQuery's variables as JSON: conversationsPerPage and messagesPerPage are
 * always written, and each cursor only when it is Optional.Present. An absent cursor leaves its
 * key out entirely, while Present(null) writes an explicit null. Reading variables back is not
 * supported and throws.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.present
import com.pelrerel.amiondroid.sources.gql.models.ConversationsQuery

object ConversationsQuery_VariablesAdapter : Adapter<ConversationsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ConversationsQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ConversationsQuery,
  ) {
    // present() unwraps the Optional before NullableStringAdapter writes it, so afterCursor =
    // Optional.Present("abc") writes "afterCursor":"abc".
    if (value.afterCursor is Optional.Present) {
      writer.name("afterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.afterCursor)
    }
    writer.name("conversationsPerPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.conversationsPerPage)
    writer.name("messagesPerPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.messagesPerPage)
    if (value.messagesAfterCursor is Optional.Present) {
      writer.name("messagesAfterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters,
          value.messagesAfterCursor)
    }
  }
}
