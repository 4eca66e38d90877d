/*
 * Writes the variables of the message query, which are just the "messageId" string, and rejects
 * any attempt to read them.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.MessageQuery

object MessageQuery_VariablesAdapter : Adapter<MessageQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MessageQuery {
    // Variables only travel outward in a request, so this throws for every input.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: MessageQuery
  ) {
    // Emits the single name and value pair, without opening or closing a surrounding object.
    writer.name("messageId")
    StringAdapter.toJson(writer, customScalarAdapters, value.messageId)
  }
}
