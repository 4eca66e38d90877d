/*
 * Holds the compiled selection tree for the conversation fragment, built bottom-up from private
 * lists: page info and message nodes feed into messages, which hangs off the root. Each message
 * node spreads the message fragment's selections, so changes to messages happen in
 * MessageFragmentSelections. The root fields, the messages arguments and the nested selections
 * must match the fragment text and its response adapter.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.DateTime
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageUnion
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_MessageUnionConnection
import com.pelrerel.amiondroid.sources.gql.models.type.PageInfo

/**
 * Selections of the conversation fragment on Inbox_Conversation: one page of its messages, paged
 * by the messagesPerPage and messagesAfterCursor variables.
 */
object ConversationFragmentSelections {
  /**
   * hasNextPage is required and endCursor nullable; in Relay-style paging the endCursor of one
   * page is the after value of the next.
   */
  private val __pageInfo: List<CompiledSelection> = listOf(
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("endCursor", GraphQLString.type).build()
  )

  /**
   * The message fragment applies only to the three listed possible types; any other member of the
   * union is left with just __typename.
   */
  private val __nodes: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_MessageInterface", listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage")).selections(MessageFragmentSelections.__root).build()
  )

  /**
   * pageInfo is required, but nodes is a nullable list, so a page may arrive with no node list.
   */
  private val __messages: List<CompiledSelection> = listOf(
    CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(__pageInfo).build(),
    CompiledField.Builder("nodes", Inbox_MessageUnion.type.list()).selections(__nodes).build()
  )

  /**
   * first and after are bound to variables, not literals, so any operation that spreads this
   * fragment must declare messagesPerPage and messagesAfterCursor.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("canReply", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("lastMessageDate", DateTime.type.notNull()).build(),
    CompiledField.Builder("updatedAt", DateTime.type.notNull()).build(),
    CompiledField.Builder("messages", Inbox_MessageUnionConnection.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("first", CompiledVariable("messagesPerPage")).build(),
        CompiledArgument.Builder("after", CompiledVariable("messagesAfterCursor")).build()
      )).selections(__messages).build()
  )
}
