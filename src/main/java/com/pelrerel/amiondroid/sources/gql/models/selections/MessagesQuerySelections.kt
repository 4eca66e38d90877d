/*
 * Describes the shape of the answer to a lookup of one conversation through the node field, keyed
 * by the conversationId variable. The root field feeds __node, whose inline fragment wraps the
 * shared conversation fragment. Lists are declared child-first because object properties
 * initialize top to bottom.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.ConversationFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Node
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object MessagesQuerySelections {
  private val __onInbox_Conversation = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_Conversation", listOf("Inbox_Conversation")).selections(ConversationFragmentSelections.__root).build()
  )

  /**
   * Only a node whose __typename is Inbox_Conversation matches this fragment, and any other node
   * type yields just its __typename.
   */
  private val __node = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_Conversation", listOf("Inbox_Conversation")).selections(__onInbox_Conversation).build()
  )

  val __root = listOf(
    CompiledField.Builder("node", Node.type).arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("conversationId")).build()
      )).selections(__node).build()
  )
}
