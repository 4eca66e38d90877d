/*
 * Registers Activities_UnlikePayload as an object type that implements MutationResult.
 * UnlikeAdMutationSelections uses it as the type of the unlike field.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Activities_UnlikePayload(
) {
  companion object {
    val type =
        ObjectType.Builder("Activities_UnlikePayload").interfaces(listOf(
        MutationResult.type)).build()
  }
}
