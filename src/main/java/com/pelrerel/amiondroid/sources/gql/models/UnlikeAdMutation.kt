/*
 * Describes the GraphQL mutation UnlikeAd, which calls the unlike field for one id and reports the
 * outcome as a success flag plus optional error messages. Apollo sends the document text or the
 * operation id, writes the id variable through the variables adapter, and decodes the reply into
 * Data through adapter().
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.adapter.UnlikeAdMutation_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.UnlikeAdMutation_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.UnlikeAdMutationSelections
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField

/**
 * id becomes the $id variable, which the document passes as the for field of the input object, not
 * as id.
 */
data class UnlikeAdMutation(
  val id: String
) : Mutation<UnlikeAdMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = UnlikeAdMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = UnlikeAdMutation_ResponseAdapter.Data.obj(false)

  // Root field "data" with no conditions and no arguments
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.pelrerel.amiondroid.sources.gql.models.type.Mutation.type).selections(UnlikeAdMutationSelections.__root).build()

  data class Data(
    val unlike: Unlike
  ) : Mutation.Data

  data class Unlike(
    val success: Boolean,
    val errors: List<Error?>?
  )

  data class Error(
    val messages: List<String>
  )

  companion object {
    const val OPERATION_ID: String =
        "0103312257b124fd9da9ef9f1b01bc578fbf1824d6a2b6b364d1c7617c27bdfe"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation UnlikeAd(${'$'}id: ID!) { unlike(input: { for: ${'$'}id } ) { success errors { messages } } }"

    const val OPERATION_NAME: String = "UnlikeAd"
  }
}
