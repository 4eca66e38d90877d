/*
 * Describes Inbox_AmionMessage as an object type that implements both the Inbox_MessageInterface
 * and Node interfaces.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_AmionMessage {
  companion object {
    val type: ObjectType = ObjectType.Builder("Inbox_AmionMessage").interfaces(listOf(Inbox_MessageInterface.type,
        Node.type)).build()
  }
}
