package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_MarkConversationAsReadPayload {
    companion object {
        /**
         * Lists MutationResult.type as its only supertype, so this payload can be handled wherever
         * a MutationResult is expected.
         */
        val type = jr4(
            "Inbox_MarkConversationAsReadPayload",
            emptyList(),
            listOf(MutationResult.type),
            emptyList(),
        )
    }
}
