/*
 * Describes, as Apollo compiled selections, which fields the unlike mutation asks for and how its
 * argument is built. __errors sits under the errors field, and __unlike sits under the root unlike
 * field, which must return a non-null payload.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_UnlikePayload
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

object UnlikeAdMutationSelections {
  private val __errors: List<CompiledSelection> = listOf(
  CompiledField.Builder("messages", GraphQLString.type.notNull().list().notNull()).build()
  )

  private val __unlike: List<CompiledSelection> = listOf(
  CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
  CompiledField.Builder("errors", ValidationError.type.list()).selections(__errors).build()
  )

  val __root: List<CompiledSelection> = listOf(
  CompiledField.Builder("unlike", Activities_UnlikePayload.type.notNull()).arguments(listOf(
      CompiledArgument.Builder("input", mapOf("for" to CompiledVariable("id"))).build()
      )).selections(__unlike).build()
  )
}
