/*
 * Defines a GraphQL mutation that marks a conversation as read, built on Apollo's Mutation
 * interface. The variables adapter serializes the conversationId property as the $conversationId
 * variable, and the document passes it as the input's id field. The response adapter parses the
 * reply into Data, MarkConversationAsRead and Error, while id(), document() and name() return the
 * companion constants.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.adapter.MarkConversationAsReadMutation_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.MarkConversationAsReadMutation_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.selections.MarkConversationAsReadMutationSelections

data class MarkConversationAsReadMutation(
  val conversationId: String,
) : Mutation<MarkConversationAsReadMutation.Data> {
  override fun id() = OPERATION_ID

  override fun document() = OPERATION_DOCUMENT

  override fun name() = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = MarkConversationAsReadMutation_VariablesAdapter.toJson(writer, customScalarAdapters, this)

  override fun adapter(): Adapter<Data> = MarkConversationAsReadMutation_ResponseAdapter.Data.obj(false)

  /**
   * rootField roots the selection tree at the schema's Mutation type under the name data, which
   * matches the top-level key of a GraphQL response.
   */
  override fun rootField(): CompiledField = CompiledField.Builder("data", com.pelrerel.amiondroid.sources.gql.models.type.Mutation.type).selections(MarkConversationAsReadMutationSelections.__root).build()

  data class Data(
    val markConversationAsRead: MarkConversationAsRead,
  ) : Mutation.Data

  /**
   * errors is nullable and holds nullable entries, so both a null list and null items must be
   * handled, while messages inside an Error is non-null.
   */
  data class MarkConversationAsRead(
    val success: Boolean,
    val errors: List<Error?>?,
  )

  data class Error(
    val messages: List<String>,
  )

  companion object {
    const val OPERATION_ID: String = "4303fe973d5613e1ab673fd01677043f3a0270916a5d4ff4eca5c0d8b1e541b7"
    val OPERATION_DOCUMENT: String
      get() = "mutation MarkConversationAsRead(\$conversationId: ID!) { markConversationAsRead(input: { id: \$conversationId } ) { success errors { messages } } }"
    const val OPERATION_NAME: String = "MarkConversationAsRead"
  }
}
