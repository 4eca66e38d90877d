/*
 * Describes the GraphQL mutation that calls trashConversation for one conversation id, for use
 * with an Apollo client. The client sends either the query text from document() or the key from
 * id(). serializeVariables writes the id through the variables adapter, and adapter() decodes the
 * reply into Data. rootField links that reply to the generated selections.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.adapter.TrashConversationMutation_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.TrashConversationMutation_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.TrashConversationMutationSelections
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField

/**
 * id is written as the $id variable, which the document passes as input.id, and it cannot be null
 * because the variable is declared ID!.
 */
data class TrashConversationMutation(
  val id: String
) : Mutation<TrashConversationMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters): Unit = TrashConversationMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = TrashConversationMutation_ResponseAdapter.Data.obj(false)

  // Root field "data" with no conditions and no arguments
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.pelrerel.amiondroid.sources.gql.models.type.Mutation.type).selections(TrashConversationMutationSelections.__root).build()

  data class Data(
    val trashConversation: TrashConversation
  ) : Mutation.Data

  data class TrashConversation(
    val success: Boolean,
    val errors: List<Error?>?
  )

  data class Error(
    val messages: List<String>
  )

  companion object {
    const val OPERATION_ID: String =
        "6c818ca2ed79d872a3379bf8e76b16bfef86b2cd52b75a65a97a3d040ced71e7"

    val OPERATION_DOCUMENT: String
      get() =
        "mutation TrashConversation(${'$'}id: ID!) { trashConversation(input: { id: ${'$'}id } ) { success errors { messages } } }"

    const val OPERATION_NAME: String = "TrashConversation"
  }
}
