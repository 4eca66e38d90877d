/*
 * Registers the schema object type Activities_Content, which implements both Activities_Reactable
 * and Node.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Activities_Content(
) {
  companion object {
    val type =
        ObjectType.Builder("Activities_Content").interfaces(listOf(
        Activities_Reactable.type, Node.type)).build()
  }
}
