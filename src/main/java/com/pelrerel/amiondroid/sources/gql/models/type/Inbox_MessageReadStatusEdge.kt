package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_MessageReadStatusEdge {
    companion object {
        /**
         * Declares only its name and no supertypes, like the other edge types here.
         */
        val type = jr4(
            "Inbox_MessageReadStatusEdge",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
