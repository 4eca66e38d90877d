/*
 * Describes Inbox_AmionSendMessagePayload as an object type that implements MutationResult, as
 * GenerateUserUploadPathPayload does.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_AmionSendMessagePayload {
  companion object {
    val type: ObjectType = ObjectType.Builder("Inbox_AmionSendMessagePayload").interfaces(listOf(MutationResult.type)).build()
  }
}
