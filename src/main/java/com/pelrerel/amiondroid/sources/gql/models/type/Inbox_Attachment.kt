/*
 * Holds the Apollo ObjectType descriptor for Inbox_Attachment, with no interfaces declared.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_Attachment {
  companion object {
    val type: ObjectType = ObjectType.Builder("Inbox_Attachment").build()
  }
}
