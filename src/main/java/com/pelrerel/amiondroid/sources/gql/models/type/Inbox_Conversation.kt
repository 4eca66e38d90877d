/*
 * Describes the Inbox_Conversation object type as an implementer of the Node interface.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_Conversation {
  companion object {
    val type: ObjectType = ObjectType.Builder("Inbox_Conversation").interfaces(listOf(Node.type)).build()
  }
}
