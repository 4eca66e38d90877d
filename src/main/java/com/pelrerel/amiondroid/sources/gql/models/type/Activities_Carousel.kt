/*
 * Registers Activities_Carousel as a schema object type that implements no interfaces.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Activities_Carousel(
) {
  companion object {
    val type = ObjectType.Builder("Activities_Carousel").build()
  }
}
