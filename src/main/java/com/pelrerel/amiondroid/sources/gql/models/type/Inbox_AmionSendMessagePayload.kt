package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Inbox_AmionSendMessagePayload {
  companion object {
    /**
     * Lists MutationResult.type, the same as GenerateUserUploadPathPayload.
     */
    val type: ObjectType = ObjectType("Inbox_AmionSendMessagePayload", emptyList(), listOf(MutationResult.type),
        emptyList())
  }
}
