package com.pelrerel.amiondroid.sources.gql.models.selections

import app.core.Argument
import app.core.GraphQlField
import app.core.MappingKeys
import app.core.SemaphoreState
import app.core.TypeCondition
import app.core.list
import app.core.nullable
import com.pelrerel.amiondroid.sources.gql.models.type.DateTime
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_Conversation
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_ConversationEdge
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageParticipantsConnection
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageReadStatusEdge
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageUnion
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageUnionConnection
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageUnionEdge
import com.pelrerel.amiondroid.sources.gql.models.type.Profile
import com.pelrerel.amiondroid.sources.gql.models.type.User
import com.pelrerel.amiondroid.sources.gql.models.type.UserConversationsConnection

/**
 * Checks for an existing conversation with given participants; it fetches at most one conversation
 * and one message, just enough to decide existence and show its latest activity.
 */
object HasExistingConversationsQuerySelections {
  private val __node2 = listOf(
    GraphQlField(
      "id", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "uuid", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    )
  )

  private val __edges2 = listOf(
    GraphQlField(
      "node", Profile.type, emptyList(), emptyList(), __node2
    )
  )

  private val __participants = listOf(
    GraphQlField(
      "edges", Inbox_MessageReadStatusEdge.type.list(), emptyList(), emptyList(), __edges2
    )
  )

  /**
   * Read only when the message node is an Inbox_Message; createdAt and participant ids come from
   * the single message fetched.
   */
  private val __onInbox_Message = listOf(
    GraphQlField(
      "createdAt", DateTime.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "participants", Inbox_MessageParticipantsConnection.type.nullable(), emptyList(),
      emptyList(), __participants
    )
  )

  private val __node1 = listOf(
    GraphQlField(
      "__typename", GraphQLString.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    TypeCondition(
      "Inbox_Message", listOf("Inbox_Message"), emptyList(), __onInbox_Message
    )
  )

  private val __edges1 = listOf(
    GraphQlField(
      "node", Inbox_MessageUnion.type, emptyList(), emptyList(), __node1
    )
  )

  private val __messages = listOf(
    GraphQlField(
      "edges", Inbox_MessageUnionEdge.type.list(), emptyList(), emptyList(), __edges1
    )
  )

  /**
   * first=1 limits messages per conversation to one, keeping the response small.
   */
  private val __node = listOf(
    GraphQlField(
      "id", GraphQLID.type.nullable(), emptyList(), emptyList(), emptyList()
    ),
    GraphQlField(
      "messages", Inbox_MessageUnionConnection.type.nullable(), emptyList(),
      listOf(
        Argument(
          "first", 1, false, false
        )
      ), __messages
    )
  )

  private val __edges = listOf(
    GraphQlField(
      "node", Inbox_Conversation.type, emptyList(), emptyList(), __node
    )
  )

  private val __conversations = listOf(
    GraphQlField(
      "edges", Inbox_ConversationEdge.type.list(), emptyList(), emptyList(), __edges
    )
  )

  /**
   * first=1 returns at most one match; an empty edges list means no conversation with those
   * participantIds exists. messageTypes is fixed to AMION_MESSAGE.
   */
  private val __user = listOf(
    GraphQlField(
      "conversations", UserConversationsConnection.type, emptyList(), listOf(
        Argument(
          "first", 1, false, false
        ),
        Argument(
          "messageTypes", listOf("AMION_MESSAGE"), false, false
        ),
        Argument(
          "participants", SemaphoreState("participantIds"), false, false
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
