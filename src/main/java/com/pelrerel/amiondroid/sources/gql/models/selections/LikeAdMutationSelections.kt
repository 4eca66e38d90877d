/*
 * Selection tree for the like mutation: like(input: {for: $id}), which returns a success flag and
 * optional validation errors.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_LikePayload
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

object LikeAdMutationSelections {
  /**
   * messages is a non-null list of non-null strings, so each returned error carries a list,
   * possibly empty, with no null entries.
   */
  private val __errors = listOf(
    CompiledField.Builder("messages", GraphQLString.type.notNull().list().notNull()).build()
  )

  private val __like = listOf(
    CompiledField.Builder("success", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("errors", ValidationError.type.list()).selections(__errors).build()
  )

  /**
   * The input object has one field, for, filled from the id variable. The payload itself is
   * non-null, while its errors may be null.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("like", Activities_LikePayload.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("input", mapOf(Pair("for", CompiledVariable("id")))).build()
      )).selections(__like).build()
  )
}
