/*
 * Describes, as Apollo compiled selections, which fields the trashConversation mutation asks for,
 * so the runtime can read its response. The lists nest from the inside out: __errors sits under
 * the errors field, and __trashConversation sits under the root field. That root field takes one
 * input object whose id is read from the operation variable id.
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
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MoveConversationToTrashPayload
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

object TrashConversationMutationSelections {
  /**
   * Each error has a non-null list of non-null message strings, while the errors list itself may
   * be null.
   */
  private val __errors: List<CompiledSelection> = listOf(
  CompiledField.Builder("messages", GraphQLString.type.notNull().list().notNull()).build()
  )

  private val __trashConversation: List<CompiledSelection> = listOf(
  CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
  CompiledField.Builder("errors", ValidationError.type.list()).selections(__errors).build()
  )

  val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder("trashConversation", Inbox_MoveConversationToTrashPayload.type.notNull()).arguments(listOf(
      CompiledArgument.Builder("input", mapOf("id" to CompiledVariable("id"))).build()
      )).selections(__trashConversation).build()
  )
}
