package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.Argument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.list
import app.core.nullable
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MarkConversationAsReadPayload
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError

/**
 * Marks one conversation as read; success and errors report the outcome.
 */
object MarkConversationAsReadMutationSelections {
  /**
   * The messages list and each entry in it may both be null.
   */
  private val __errors = listOf(
    GraphQlField(
      "messages", GraphQLString.type.nullable().list().nullable(), emptyList(), emptyList(),
      emptyList()
    )
  )

  private val __markConversationAsRead = listOf(
    GraphQlField(
      "success", GraphQLBoolean.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "errors", ValidationError.type.list(), emptyList(), emptyList(), __errors
    )
  )

  /**
   * The conversationId variable is sent as the input key "id".
   */
  val __root: List<MappingKeys> = listOf(
    GraphQlField(
      "markConversationAsRead", Inbox_MarkConversationAsReadPayload.type.nullable(),
      emptyList(), listOf(
        Argument(
          "input", mapOf(Pair("id", SemaphoreState("conversationId"))), false, false
        )
      ), __markConversationAsRead
    )
  )
}
