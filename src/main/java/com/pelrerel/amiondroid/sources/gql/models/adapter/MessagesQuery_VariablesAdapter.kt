/*
 * Writes the variables of a MessagesQuery as JSON fields and is used only for serialization, since
 * reading throws IllegalStateException.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.MessagesQuery

object MessagesQuery_VariablesAdapter : com.apollographql.apollo3.api.Adapter<MessagesQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MessagesQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MessagesQuery
  ) {
    writer.name("conversationId")
    StringAdapter.toJson(writer, customScalarAdapters, value.conversationId)
    // An absent cursor omits the key entirely, while Optional.Present holding null writes an
    // explicit null; present() unwraps the Present wrapper before the nullable string is written.
    if(value.messagesAfterCursor is Optional.Present) {
      writer.name("messagesAfterCursor")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.messagesAfterCursor)
    }
    // conversationId and messagesPerPage are always written, whatever the cursor holds.
    writer.name("messagesPerPage")
    IntAdapter.toJson(writer, customScalarAdapters, value.messagesPerPage)
  }
}
