package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.MessageFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Node
import common.GraphQlArgument
import app.core.GraphQlField
import common.InlineFragment
import common.Variable
import common.notNull

/**
 * Selection tree for fetching one message by id through the generic node field. __root is the
 * entry point and the private lists are its nested levels.
 */
object MessageQuerySelections {
  private val __onInbox_MessageInterface = listOf(
    GraphQlField(
      responseName = "__typename",
      type = GraphQLString.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    InlineFragment(
      type = "Inbox_MessageInterface",
      possibleTypes = listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage"),
      directives = emptyList(),
      selections = MessageFragmentSelections.__root
    )
  )

  /**
   * node can return any type, so __typename is selected first. Message fields apply only when the
   * result is one of the three listed message types. Any other type comes back with just
   * __typename.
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
      type = "Inbox_MessageInterface",
      possibleTypes = listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage"),
      directives = emptyList(),
      selections = __onInbox_MessageInterface
    )
  )

  /**
   * The id argument is bound to the messageId variable, so every request must supply it.
   */
  val __root = listOf(
    GraphQlField(
      responseName = "node",
      type = Node.type,
      directives = emptyList(),
      args = listOf(
        GraphQlArgument(
          name = "id",
          value = Variable("messageId"),
          false,
          false
        )
      ),
      selections = __node
    )
  )
}
