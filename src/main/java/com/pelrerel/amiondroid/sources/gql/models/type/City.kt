/*
 * Describes the City object type and declares that it implements both the AutoSuggestable and Node
 * interfaces.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class City {
  companion object {
    val type: ObjectType = ObjectType.Builder("City").interfaces(listOf(AutoSuggestable.type, Node.type)).build()
  }
}
