package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class GenerateUserUploadPathPayload {
  companion object {
    /**
     * Lists MutationResult.type, the same as Inbox_AmionSendMessagePayload.
     */
    val type: ObjectType = ObjectType("GenerateUserUploadPathPayload", emptyList(), listOf(MutationResult.type),
        emptyList())
  }
}
