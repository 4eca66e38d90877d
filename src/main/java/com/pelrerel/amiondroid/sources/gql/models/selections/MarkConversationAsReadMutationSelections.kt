/*
 * Selection tree for marking a conversation as read: markConversationAsRead(input: {id:
 * $conversationId}), which returns success and optional validation errors in the same payload
 * shape as the like mutation.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MarkConversationAsReadPayload
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

object MarkConversationAsReadMutationSelections {
  private val __errors = listOf(
    CompiledField.Builder("messages", GraphQLString.type.notNull().list().notNull()).build()
  )

  /**
   * success is non-null, while errors is a nullable list, so callers see either null or a list of
   * ValidationError entries, each with its messages.
   */
  private val __markConversationAsRead = listOf(
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("errors", ValidationError.type.list()).selections(__errors).build()
  )

  /**
   * Here the input field is id, filled from the conversationId variable, so the variable name and
   * the input key differ and each must be changed in its own place.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("markConversationAsRead", Inbox_MarkConversationAsReadPayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("input", mapOf(Pair("id", CompiledVariable("conversationId")))).build()
      )).selections(__markConversationAsRead).build()
  )
}
