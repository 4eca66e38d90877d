/*
 * Selection tree for a narrow lookup: at most one of the user's AMION_MESSAGE conversations whose
 * participants match the participantIds variable, and within it at most one message with its time
 * and participant ids. Each level is a private list nested through selections(). The numbered
 * names (__node, __node1, __node2, __edges, __edges1, __edges2) tell apart same-named fields at
 * different depths. Data runs down the path user → conversations.edges → node.messages.edges →
 * node (Inbox_Message) → participants.edges → node. Lists stay declared above their parents
 * because the object's properties initialize in order.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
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

object HasExistingConversationsQuerySelections {
  /**
   * Innermost level: the id and uuid of each participant profile.
   */
  private val __node2 = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build()
  )

  private val __edges2 = listOf(
    CompiledField.Builder("node", Profile.type).selections(__node2).build()
  )

  /**
   * participants.edges is a nullable list, unlike the non-null participants connection that holds
   * it.
   */
  private val __participants = listOf(
    CompiledField.Builder("edges", Inbox_MessageReadStatusEdge.type.list()).selections(__edges2).build()
  )

  private val __onInbox_Message = listOf(
    CompiledField.Builder("createdAt", DateTime.type.notNull()).build(),
    CompiledField.Builder("participants", Inbox_MessageParticipantsConnection.type.notNull()).selections(__participants).build()
  )

  /**
   * Message nodes are a union, and only Inbox_Message carries createdAt and participants, so a
   * node of another type comes back with just __typename.
   */
  private val __node1 = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_Message", listOf("Inbox_Message")).selections(__onInbox_Message).build()
  )

  private val __edges1 = listOf(
    CompiledField.Builder("node", Inbox_MessageUnion.type).selections(__node1).build()
  )

  private val __messages = listOf(
    CompiledField.Builder("edges", Inbox_MessageUnionEdge.type.list()).selections(__edges1).build()
  )

  /**
   * first = 1 limits each conversation to a single message, so messages.edges holds at most one
   * entry.
   */
  private val __node = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("messages", Inbox_MessageUnionConnection.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("first", 1).build()
      )).selections(__messages).build()
  )

  private val __edges = listOf(
    CompiledField.Builder("node", Inbox_Conversation.type).selections(__node).build()
  )

  private val __conversations = listOf(
    CompiledField.Builder("edges", Inbox_ConversationEdge.type.list()).selections(__edges).build()
  )

  /**
   * first = 1 together with the participantIds filter returns at most one matching conversation,
   * and an empty or null edges list means none was returned. For example, for two participant ids,
   * a match is read at user.conversations.edges[0].node.messages.edges[0].node.participants.edges.
   */
  private val __user = listOf(
    CompiledField.Builder("conversations", UserConversationsConnection.type).arguments(listOf(
        CompiledArgument.Builder("first", 1).build(),
        CompiledArgument.Builder("messageTypes", listOf("AMION_MESSAGE")).build(),
        CompiledArgument.Builder("participants", CompiledVariable("participantIds")).build()
      )).selections(__conversations).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type).selections(__user).build()
  )
}
