package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlObjectType

/**
 * Implements MutationResult, which supplies its success and errors shape.
 */
class Activities_LikePayload(
) {
  companion object {
    val type =
        GraphQlObjectType("Activities_LikePayload", emptyList(), listOf(
        MutationResult.type), emptyList())
  }
}
