package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_RecruiterMessage {
    companion object {
        /**
         * Shares the Inbox_MessageInterface and Node supertypes with Inbox_Message, so both can be
         * read through that interface.
         */
        val type = jr4(
            "Inbox_RecruiterMessage",
            emptyList(),
            listOf(Inbox_MessageInterface.type, Node.type),
            emptyList(),
        )
    }
}
