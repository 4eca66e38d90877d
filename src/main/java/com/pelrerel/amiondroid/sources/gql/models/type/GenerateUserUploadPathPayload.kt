/*
 * Describes GenerateUserUploadPathPayload as an object type that implements the MutationResult
 * interface.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class GenerateUserUploadPathPayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("GenerateUserUploadPathPayload").interfaces(listOf(MutationResult.type)).build()
  }
}
