package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_MarkConversationAsReadPayload {
    companion object {
        /**
         * Lists MutationResult.type as its only supertype, so this payload can be handled wherever
         * a MutationResult is expected.
         */
        val type = ObjectType.Builder("Inbox_MarkConversationAsReadPayload").interfaces(listOf(MutationResult.type)).build()
    }
}
