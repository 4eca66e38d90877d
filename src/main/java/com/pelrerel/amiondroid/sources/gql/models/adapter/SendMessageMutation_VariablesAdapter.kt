/*
 * Writes the four input variables of the message-send mutation as JSON fields; reading variables
 * back always throws, because this adapter only serialises. Each variable is an Optional, and only
 * the Present ones produce a key, so leaving a variable Absent omits it from the request entirely.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.ListAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present
import com.pelrerel.amiondroid.sources.gql.models.SendMessageMutation
import com.pelrerel.amiondroid.sources.gql.models.type.adapter.Inbox_EncryptedAttachmentInput_InputAdapter

object SendMessageMutation_VariablesAdapter : Adapter<SendMessageMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SendMessageMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SendMessageMutation) {
    // For example, Absent writes nothing, while Present(null) writes conversationId as JSON null;
    // present() unwraps the Optional before NullableStringAdapter writes the inner value.
    if (value.conversationId is Optional.Present) {
      writer.name("conversationId")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.conversationId)
    }
    if (value.userIds is Optional.Present) {
      writer.name("userIds")
      // The list itself may be null, but every user id inside it must be a non-null string.
      ListAdapter(
        StringAdapter
      ).nullable().present().toJson(writer, customScalarAdapters, value.userIds)
    }
    if (value.body is Optional.Present) {
      writer.name("body")
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.body)
    }
    if (value.encryptedAttachments is Optional.Present) {
      // Each attachment is written as a nested object by its input adapter, with obj(false)
      // supplying the braces around it.
      writer.name("encryptedAttachments")
      ListAdapter(
        Inbox_EncryptedAttachmentInput_InputAdapter.obj(false)
      ).nullable().present().toJson(writer, customScalarAdapters, value.encryptedAttachments)
    }
  }
}
