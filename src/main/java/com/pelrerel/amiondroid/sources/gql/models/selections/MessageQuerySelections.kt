/*
 * Describes, as nested Apollo selection lists, the shape of the answer to a lookup of one message
 * through the node field, keyed by the messageId variable. Data flows from __root's node field
 * into __node, then into __onInbox_MessageInterface, which pulls in the shared message fragment.
 * Each list is declared before the list that uses it because object properties initialize in
 * declaration order.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.MessageFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Node
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object MessageQuerySelections {
  /**
   * This list sits inside an inline fragment with the same three possible types, so a node whose
   * __typename is none of them yields no message fields at all.
   */
  private val __onInbox_MessageInterface = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_MessageInterface", listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage")).selections(MessageFragmentSelections.__root).build()
  )

  private val __node = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Inbox_MessageInterface", listOf("Inbox_AmionMessage", "Inbox_Message", "Inbox_RecruiterMessage")).selections(__onInbox_MessageInterface).build()
  )

  val __root = listOf(
    CompiledField.Builder("node", Node.type).arguments(listOf(
        CompiledArgument.Builder("id", CompiledVariable("messageId")).build()
      )).selections(__node).build()
  )
}
