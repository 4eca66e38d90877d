package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class User {
    companion object {
        /**
         * Declares only its name and no Node supertype.
         */
        val type = jr4(
            "User",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
