package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class UserUploadPath {
    companion object {
        /**
         * Declares only its name; all lists are empty.
         */
        val type = jr4(
            "UserUploadPath",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
