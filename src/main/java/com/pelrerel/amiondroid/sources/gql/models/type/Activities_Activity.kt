package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlObjectType

/**
 * Object type implementing Node, so fragments on Node match it.
 */
class Activities_Activity(
) {
  companion object {
    val type =
        GraphQlObjectType("Activities_Activity", emptyList(), listOf(
        Node.type), emptyList())
  }
}
