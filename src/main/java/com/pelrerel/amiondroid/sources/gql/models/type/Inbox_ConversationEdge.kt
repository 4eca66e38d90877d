/*
 * Holds the Apollo ObjectType descriptor for Inbox_ConversationEdge, with no interfaces declared.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_ConversationEdge {
  companion object {
    val type: ObjectType = ObjectType.Builder("Inbox_ConversationEdge").build()
  }
}
