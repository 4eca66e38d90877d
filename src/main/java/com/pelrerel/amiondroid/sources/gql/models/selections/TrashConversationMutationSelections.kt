package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.GraphQlArgument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.__list
import app.core.__nonNull
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MoveConversationToTrashPayload
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

/**
 * Selection tree for the trashConversation mutation; each nested list is the sub-selection of the
 * field that references it.
 */
object TrashConversationMutationSelections {
  private val __errors: List<MappingKeys> = listOf(
  GraphQlField("messages", __nonNull(__list(__nonNull(GraphQLString.type))), emptyList(),
      emptyList(), emptyList())
  )

  /**
   * A result carries a non-null success flag and a nullable errors list whose entries may be null.
   */
  private val __trashConversation: List<MappingKeys> = listOf(
  GraphQlField("success", __nonNull(GraphQLBoolean.type), emptyList(), emptyList(),
      emptyList()),
  GraphQlField("errors", __list(ValidationError.type), emptyList(), emptyList(),
      __errors)
  )

  /**
   * The input argument's "id" key is filled from the operation variable named "id" at request
   * time.
   */
  val __root: List<MappingKeys> = listOf(
  GraphQlField("trashConversation", __nonNull(Inbox_MoveConversationToTrashPayload.type),
      emptyList(), listOf(
      GraphQlArgument("input",
          mapOf("id" to SemaphoreState("id")), false, false)
      ),__trashConversation)
  )
}
