package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Location {
    companion object {
        /**
         * Lists Node.type as its only supertype.
         */
        val type = jr4(
            "Location",
            emptyList(),
            listOf(Node.type),
            emptyList(),
        )
    }
}
