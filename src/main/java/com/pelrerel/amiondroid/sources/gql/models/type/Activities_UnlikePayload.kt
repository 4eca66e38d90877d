package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlObjectType

/**
 * Implements MutationResult, matching the fields the unlike selection requests.
 */
class Activities_UnlikePayload(
) {
  companion object {
    val type =
        GraphQlObjectType("Activities_UnlikePayload", emptyList(), listOf(
        MutationResult.type), emptyList())
  }
}
