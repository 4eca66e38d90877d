package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Profiles_ProfilePhotoEdge {
    companion object {
        /**
         * Declares only its name and no supertypes.
         */
        val type = ObjectType.Builder("Profiles_ProfilePhotoEdge").build()
    }
}
