package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.ConversationFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Node
import common.GraphQlArgument
import app.core.GraphQlField
import common.InlineFragment
import common.Variable
import common.notNull

/**
 * Same shape as the single-message query, but narrowed to Inbox_Conversation and keyed by the
 * conversationId variable.
 */
object MessagesQuerySelections {
  private val __onInbox_Conversation = listOf(
    GraphQlField(
      responseName = "__typename",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    InlineFragment(
      type = "Inbox_Conversation",
      possibleTypes = listOf("Inbox_Conversation"),
      directives = emptyList(),
      selections = ConversationFragmentSelections.__root
    )
  )

  /**
   * Conversation fields are read only when node resolves to Inbox_Conversation. Any other type
   * yields just __typename, so callers must check it before reading conversation data.
   */
  private val __node = listOf(
    GraphQlField(
      responseName = "__typename",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    InlineFragment(
      type = "Inbox_Conversation",
      possibleTypes = listOf("Inbox_Conversation"),
      directives = emptyList(),
      selections = __onInbox_Conversation
    )
  )

  val __root = listOf(
    GraphQlField(
      responseName = "node",
      type = Node.type,
      directives = emptyList(),
      args = listOf(
        GraphQlArgument(
          name = "id",
          value = Variable("conversationId"),
          false,
          false
        )
      ),
      selections = __node
    )
  )
}
