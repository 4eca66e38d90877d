/*
 * Serializes an Inbox_EncryptedAttachmentInput as a GraphQL input object, writing its fields in
 * order straight into the JsonWriter. The adapter only writes.
 */
package com.pelrerel.amiondroid.sources.gql.models.type.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_EncryptedAttachmentInput
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional

public object Inbox_EncryptedAttachmentInput_InputAdapter : Adapter<Inbox_EncryptedAttachmentInput>
        {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Inbox_EncryptedAttachmentInput {
        // Reading is not supported, so any attempt to decode this type fails at once with
        // IllegalStateException.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Inbox_EncryptedAttachmentInput
    ) {
        // filename is Optional. When it is Absent, the name is left out entirely, while
        // Present(null) writes an explicit JSON null through the nullable string adapter.
        if (value.filename is Optional.Present) {
            writer.name("filename")
            NullableStringAdapter.present().toJson(writer,
                    customScalarAdapters, value.filename)
        }
        // key is required, so it is written every time, after filename when that field is present.
        writer.name("key")
        StringAdapter.toJson(writer, customScalarAdapters, value.key)
    }
}
