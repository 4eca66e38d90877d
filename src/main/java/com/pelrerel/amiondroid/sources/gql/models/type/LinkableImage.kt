package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class LinkableImage {
    companion object {
        /**
         * Declares only its name; all three lists are empty.
         */
        val type = jr4(
            "LinkableImage",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
