package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Mutation {
    companion object {
        /**
         * Root type for mutations; declared by name only, with all lists empty.
         */
        val type = jr4(
            "Mutation",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
