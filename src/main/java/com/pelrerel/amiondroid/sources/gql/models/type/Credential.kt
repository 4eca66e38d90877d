/*
 * Describes the Credential object type as an implementer of the Node interface.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Credential {
  companion object {
    val type: ObjectType = ObjectType.Builder("Credential").interfaces(listOf(Node.type)).build()
  }
}
