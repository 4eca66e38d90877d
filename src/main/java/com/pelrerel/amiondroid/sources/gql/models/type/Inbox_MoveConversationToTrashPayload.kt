package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_MoveConversationToTrashPayload {
    companion object {
        /**
         * Like the mark-as-read payload, it lists MutationResult.type as its only supertype.
         */
        val type = jr4(
            "Inbox_MoveConversationToTrashPayload",
            emptyList(),
            listOf(MutationResult.type),
            emptyList(),
        )
    }
}
