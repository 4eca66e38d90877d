package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Query {
    companion object {
        /**
         * Root type for queries; declared by name only.
         */
        val type = jr4(
            "Query",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
