/*
 * Writes the mutation's two variables, contentMd5 as a string and contentLength as an int, and
 * both are always present. Reading them back is not supported and throws IllegalStateException.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.GenerateClientSideEncryptedUploadPathMutation

object GenerateClientSideEncryptedUploadPathMutation_VariablesAdapter :
    Adapter<GenerateClientSideEncryptedUploadPathMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GenerateClientSideEncryptedUploadPathMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GenerateClientSideEncryptedUploadPathMutation,
  ) {
    writer.name("contentMd5")
    StringAdapter.toJson(writer, customScalarAdapters, value.contentMd5)
    writer.name("contentLength")
    // IntAdapter writes a JSON number bounded by Kotlin Int, so contentLength can be at most
    // 2147483647.
    IntAdapter.toJson(writer, customScalarAdapters, value.contentLength)
  }
}
