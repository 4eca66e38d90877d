package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Inbox_ConversationEdge {
  companion object {
    /**
     * The three lists are empty, with no Node.type, unlike Inbox_Conversation.
     */
    val type: ObjectType = ObjectType("Inbox_ConversationEdge", emptyList(), emptyList(), emptyList())
  }
}
