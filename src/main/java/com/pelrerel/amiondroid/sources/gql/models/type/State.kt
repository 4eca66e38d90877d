package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class State {
    companion object {
        /**
         * Lists Node.type as its only supertype.
         */
        val type = jr4(
            "State",
            emptyList(),
            listOf(Node.type),
            emptyList(),
        )
    }
}
