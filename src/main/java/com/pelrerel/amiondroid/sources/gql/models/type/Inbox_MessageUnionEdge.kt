package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_MessageUnionEdge {
    companion object {
        /**
         * Declares only its name and no supertypes.
         */
        val type = jr4(
            "Inbox_MessageUnionEdge",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
