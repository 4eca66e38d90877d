package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Inbox_AmionMessage {
  companion object {
    /**
     * Lists Inbox_MessageInterface.type and Node.type, in that order.
     */
    val type: ObjectType = ObjectType("Inbox_AmionMessage", emptyList(), listOf(Inbox_MessageInterface.type,
        Node.type), emptyList())
  }
}
