package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Inbox_Attachment {
  companion object {
    /**
     * The three lists are empty, so nothing is listed alongside this type.
     */
    val type: ObjectType = ObjectType("Inbox_Attachment", emptyList(), emptyList(), emptyList())
  }
}
