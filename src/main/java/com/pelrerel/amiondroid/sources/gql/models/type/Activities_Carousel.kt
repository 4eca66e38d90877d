package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlObjectType

/**
 * Object type with no declared fields, interfaces or possible types.
 */
class Activities_Carousel(
) {
  companion object {
    val type = GraphQlObjectType("Activities_Carousel", emptyList(), emptyList(),
        emptyList())
  }
}
