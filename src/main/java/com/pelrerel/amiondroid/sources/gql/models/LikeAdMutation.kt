/*
 * Defines a GraphQL mutation that likes an item by its ID, built on Apollo's Mutation interface.
 * The variables adapter writes the id property as the $id variable, and the document passes it as
 * the like input's for field. The response adapter parses the reply into Data, Like and Error.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.adapter.LikeAdMutation_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.LikeAdMutation_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.LikeAdMutationSelections

data class LikeAdMutation(
  val id: String,
) : Mutation<LikeAdMutation.Data> {
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = LikeAdMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = LikeAdMutation_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder("data", com.pelrerel.amiondroid.sources.gql.models.type.Mutation.type).selections(LikeAdMutationSelections.__root).build()

  data class Data(
    val like: Like,
  ) : Mutation.Data

  /**
   * success reports the outcome. errors may itself be null and each entry may be null, so callers
   * must check both before reading messages.
   */
  data class Like(
    val success: Boolean,
    val errors: List<Error?>?,
  )

  data class Error(
    val messages: List<String>,
  )

  companion object {
    const val OPERATION_ID: String = "4d8745dc66a8474b079adadab5ccbd74cd163d1953ea0b5a0194b68161098c50"
    /**
     * The getter builds the string on each access, and the backslash keeps $id literal instead of
     * triggering Kotlin string interpolation.
     */
    val OPERATION_DOCUMENT: String
      get() = "mutation LikeAd(\$id: ID!) { like(input: { for: \$id } ) { success errors { messages } } }"
    const val OPERATION_NAME: String = "LikeAd"
  }
}
