package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlObjectType

/**
 * Implements both Activities_Reactable and Node, so either fragment applies.
 */
class Activities_Content(
) {
  companion object {
    val type =
        GraphQlObjectType("Activities_Content", emptyList(), listOf(
        Activities_Reactable.type, Node.type), emptyList())
  }
}
