package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.MessageFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.DateTime
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_AmionMessage
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_AmionSendMessagePayload
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_Conversation
import com.pelrerel.amiondroid.sources.gql.models.type.Uuid
import com.pelrerel.amiondroid.sources.gql.models.type.ValidationError
import common.GraphQlArgument
import app.core.GraphQlField
import common.InlineFragment
import common.Variable
import common.list
import common.notNull

/**
 * Selections for the sendAmionMessage mutation. The single input argument packs four variables
 * into one object: conversationId, body, userIds and encryptedAttachments.
 */
object SendMessageMutationSelections {
  /**
   * messages is a non-null list of non-null strings. Each validation error carries a list, which
   * may be empty but never holds null entries.
   */
  private val __errors = listOf(
    GraphQlField(
      responseName = "messages",
      type = GraphQLString.type.notNull().list().notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  private val __conversation = listOf(
    GraphQlField(
      responseName = "id",
      type = GraphQLID.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "uuid",
      type = Uuid.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "updatedAt",
      type = DateTime.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "canReply",
      type = GraphQLBoolean.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    )
  )

  /**
   * Reading conversation from the sent message returns its updatedAt and canReply in the same
   * response as the send result.
   */
  private val __onInbox_MessageInterface = listOf(
    GraphQlField(
      responseName = "conversation",
      type = Inbox_Conversation.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = __conversation
    )
  )

  /**
   * Two inline fragments target the same interface and the same three message types. One reuses
   * the shared message fragment and the other adds the conversation, so their fields merge on one
   * object.
   */
  private val __message = listOf(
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
    ),
    InlineFragment(
      type = "Inbox_MessageInterface",
      possibleTypes = listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage"),
      directives = emptyList(),
      selections = __onInbox_MessageInterface
    )
  )

  /**
   * success is always present. errors is a nullable list and message is nullable, so a response
   * may carry errors with no message, or neither.
   */
  private val __sendAmionMessage = listOf(
    GraphQlField(
      responseName = "success",
      type = GraphQLBoolean.type.notNull(),
      directives = emptyList(),
      args = emptyList(),
      selections = emptyList()
    ),
    GraphQlField(
      responseName = "errors",
      type = ValidationError.type.list(),
      directives = emptyList(),
      args = emptyList(),
      selections = __errors
    ),
    GraphQlField(
      responseName = "message",
      type = Inbox_AmionMessage.type,
      directives = emptyList(),
      args = emptyList(),
      selections = __message
    )
  )

  /**
   * The payload itself is non-null. Every variable named in the input map must be supplied by the
   * caller.
   */
  val __root = listOf(
    GraphQlField(
      responseName = "sendAmionMessage",
      type = Inbox_AmionSendMessagePayload.type.notNull(),
      directives = emptyList(),
      args = listOf(
        GraphQlArgument(
          name = "input",
          value = mapOf(
            "conversationId" to Variable("conversationId"),
            "body" to Variable("body"),
            "userIds" to Variable("userIds"),
            "encryptedAttachments" to Variable("encryptedAttachments")
          ),
          false,
          false
        )
      ),
      selections = __sendAmionMessage
    )
  )
}
