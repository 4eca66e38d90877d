package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Profiles_ProfilePhotoEdge {
    companion object {
        /**
         * Declares only its name and no supertypes.
         */
        val type = jr4(
            "Profiles_ProfilePhotoEdge",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
