package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_MessageUnionConnection {
    companion object {
        /**
         * Declares only its name; it has no link to Inbox_MessageUnion in this file.
         */
        val type = jr4(
            "Inbox_MessageUnionConnection",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
