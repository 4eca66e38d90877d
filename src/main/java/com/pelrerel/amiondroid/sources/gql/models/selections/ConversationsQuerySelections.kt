package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.Argument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.TypeCondition
import app.core.list
import app.core.nullable
import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.ConversationFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_Conversation
import com.pelrerel.amiondroid.sources.gql.models.type.PageInfo
import com.pelrerel.amiondroid.sources.gql.models.type.Profile
import com.pelrerel.amiondroid.sources.gql.models.type.User
import com.pelrerel.amiondroid.sources.gql.models.type.UserConversationsConnection

/**
 * Paged conversation list; each node's fields come from ConversationFragmentSelections so this
 * query and the fragment stay in step.
 */
object ConversationsQuerySelections {
  private val __profile = listOf(
    GraphQlField(
      "uuid", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    )
  )

  private val __pageInfo = listOf(
    GraphQlField(
      "hasNextPage", GraphQLBoolean.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "endCursor", GraphQLString.type, emptyList(), emptyList(), emptyList()
    )
  )

  /**
   * Nodes are read through the Inbox_Conversation type condition, which needs __typename alongside
   * it.
   */
  private val __nodes = listOf(
    GraphQlField(
      "__typename", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    TypeCondition(
      "Inbox_Conversation", listOf("Inbox_Conversation"), emptyList(),
      ConversationFragmentSelections.__root
    )
  )

  private val __conversations = listOf(
    GraphQlField(
      "pageInfo", PageInfo.type.nullable(), emptyList(), emptyList(), __pageInfo
    ),
    GraphQlField(
      "nodes", Inbox_Conversation.type.list(), emptyList(), emptyList(), __nodes
    )
  )

  /**
   * Paging is driven by the afterCursor and conversationsPerPage variables, with endCursor from
   * pageInfo fed back as afterCursor; messageTypes is fixed to AMION_MESSAGE.
   */
  private val __user = listOf(
    GraphQlField(
      "profile", Profile.type, emptyList(), emptyList(), __profile
    ),
    GraphQlField(
      "conversations", UserConversationsConnection.type, emptyList(), listOf(
        Argument(
          "after", SemaphoreState("afterCursor"), false, false
        ),
        Argument(
          "first", SemaphoreState("conversationsPerPage"), false, false
        ),
        Argument(
          "messageTypes", listOf("AMION_MESSAGE"), false, false
        )
      ), __conversations
    )
  )

  val __root: List<MappingKeys> = listOf(
    GraphQlField(
      "user", User.type, emptyList(), emptyList(), __user
    )
  )
}
