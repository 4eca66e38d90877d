package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class ProfilePhotoConnectionWithCount {
    companion object {
        /**
         * Declares only its name and no supertypes.
         */
        val type = jr4(
            "ProfilePhotoConnectionWithCount",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
