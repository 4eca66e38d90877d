package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_Message {
    companion object {
        /**
         * Inbox_MessageInterface.type and Node.type are its supertypes, the same pair
         * Inbox_RecruiterMessage lists.
         */
        val type = jr4(
            "Inbox_Message",
            emptyList(),
            listOf(Inbox_MessageInterface.type, Node.type),
            emptyList(),
        )
    }
}
