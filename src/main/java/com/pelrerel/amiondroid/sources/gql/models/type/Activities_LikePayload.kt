/*
 * Registers Activities_LikePayload as a schema object type that implements the MutationResult
 * interface.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Activities_LikePayload(
) {
  companion object {
    val type =
        ObjectType.Builder("Activities_LikePayload").interfaces(listOf(
        MutationResult.type)).build()
  }
}
