package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_MoveConversationToTrashPayload {
    companion object {
        /**
         * Like the mark-as-read payload, it lists MutationResult.type as its only supertype.
         */
        val type = ObjectType.Builder("Inbox_MoveConversationToTrashPayload").interfaces(listOf(MutationResult.type)).build()
    }
}
