package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Inbox_Conversation {
  companion object {
    /**
     * Lists Node.type, unlike Inbox_ConversationEdge, whose lists are empty.
     */
    val type: ObjectType = ObjectType("Inbox_Conversation", emptyList(), listOf(Node.type), emptyList())
  }
}
