/*
 * Selection tree for a paged read of the user's conversations: user → conversations(after, first,
 * messageTypes) → pageInfo and nodes. Each node's fields are delegated to
 * ConversationFragmentSelections.__root. Two variables drive the paging, and under the
 * cursor-connection convention, passing pageInfo.endCursor back as afterCursor requests the
 * following page.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.ConversationFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Inbox_Conversation
import com.pelrerel.amiondroid.sources.gql.models.type.PageInfo
import com.pelrerel.amiondroid.sources.gql.models.type.Profile
import com.pelrerel.amiondroid.sources.gql.models.type.User
import com.pelrerel.amiondroid.sources.gql.models.type.UserConversationsConnection

object ConversationsQuerySelections {
  private val __profile = listOf(
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build()
  )

  /**
   * hasNextPage is non-null, but endCursor is nullable, so a page may return no cursor to pass
   * back as afterCursor.
   */
  private val __pageInfo = listOf(
    CompiledField.Builder("hasNextPage", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("endCursor", GraphQLString.type).build()
  )

  /**
   * Nodes are matched on __typename, and only Inbox_Conversation nodes get the shared fragment's
   * fields, so editing that fragment changes this query's shape too.
   */
  private val __nodes = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_Conversation", listOf("Inbox_Conversation")).selections(ConversationFragmentSelections.__root).build()
  )

  /**
   * nodes is a nullable list, so both a missing list and an empty page have to be handled.
   */
  private val __conversations = listOf(
    CompiledField.Builder("pageInfo", PageInfo.type.notNull()).selections(__pageInfo).build(),
    CompiledField.Builder("nodes", Inbox_Conversation.type.list()).selections(__nodes).build()
  )

  /**
   * after and first come from the afterCursor and conversationsPerPage variables, while
   * messageTypes is fixed to the one-item list AMION_MESSAGE. For example, conversationsPerPage =
   * 20 with afterCursor set to the previous endCursor asks for the next 20 conversations.
   */
  private val __user = listOf(
    CompiledField.Builder("profile", Profile.type).selections(__profile).build(),
    CompiledField.Builder("conversations", UserConversationsConnection.type).arguments(listOf(
        CompiledArgument.Builder("after", CompiledVariable("afterCursor")).build(),
        CompiledArgument.Builder("first", CompiledVariable("conversationsPerPage")).build(),
        CompiledArgument.Builder("messageTypes", listOf("AMION_MESSAGE")).build()
      )).selections(__conversations).build()
  )

  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("user", User.type).selections(__user).build()
  )
}
