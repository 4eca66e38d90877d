package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.GraphQlArgument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.__list
import app.core.__nonNull
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_UnlikePayload
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

/**
 * Selection tree for the unlike mutation, shaped like the trash mutation's payload selections.
 */
object UnlikeAdMutationSelections {
  private val __errors: List<MappingKeys> = listOf(
  GraphQlField("messages", __nonNull(__list(__nonNull(GraphQLString.type))), emptyList(),
      emptyList(), emptyList())
  )

  /**
   * Both payload fields mirror MutationResult: success is non-null, errors and its entries may be
   * null.
   */
  private val __unlike: List<MappingKeys> = listOf(
  GraphQlField("success", __nonNull(GraphQLBoolean.type), emptyList(), emptyList(),
      emptyList()),
  GraphQlField("errors", __list(ValidationError.type), emptyList(), emptyList(),
      __errors)
  )

  /**
   * The input key is "for" while the variable is "id"; renaming either changes which value is
   * sent.
   */
  val __root: List<MappingKeys> = listOf(
  GraphQlField("unlike", __nonNull(Activities_UnlikePayload.type), emptyList(), listOf(
      GraphQlArgument("input",
          mapOf("for" to SemaphoreState("id")), false, false)
      ),__unlike)
  )
}
