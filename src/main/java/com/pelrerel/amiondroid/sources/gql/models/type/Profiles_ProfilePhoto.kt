package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Profiles_ProfilePhoto {
    companion object {
        /**
         * Declares only its name, with no Node supertype.
         */
        val type = jr4(
            "Profiles_ProfilePhoto",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
