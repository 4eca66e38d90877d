package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.Argument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.list
import app.core.nullable
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_LikePayload
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

/**
 * Likes the item whose id comes from the id variable; success and errors report the outcome.
 */
object LikeAdMutationSelections {
  /**
   * The messages list and each entry in it may both be null.
   */
  private val __errors = listOf(
    GraphQlField(
      "messages", GraphQLString.type.nullable().list().nullable(), emptyList(), emptyList(),
      emptyList()
    )
  )

  private val __like = listOf(
    GraphQlField(
      "success", GraphQLBoolean.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "errors", ValidationError.type.list(), emptyList(), emptyList(), __errors
    )
  )

  /**
   * The variable id is sent under the input key "for".
   */
  val __root: List<MappingKeys> = listOf(
    GraphQlField(
      "like", Activities_LikePayload.type.nullable(), emptyList(), listOf(
        Argument(
          "input", mapOf(Pair("for", SemaphoreState("id"))), false, false
        )
      ), __like
    )
  )
}
