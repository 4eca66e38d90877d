package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class PageInfo {
    companion object {
        /**
         * Declares only its name; all lists are empty.
         */
        val type = jr4(
            "PageInfo",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
