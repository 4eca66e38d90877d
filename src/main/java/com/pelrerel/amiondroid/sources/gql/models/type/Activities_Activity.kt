/*
 * Registers the schema object type Activities_Activity, which implements the Node interface.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Activities_Activity(
) {
  companion object {
    val type =
        ObjectType.Builder("Activities_Activity").interfaces(listOf(
        Node.type)).build()
  }
}
