package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.d33

class Inbox_MessageInterface {
    companion object {
        /**
         * Built with d33, not jr4, and the concrete message types name it as a supertype.
         */
        val type = d33(
            "Inbox_MessageInterface",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
