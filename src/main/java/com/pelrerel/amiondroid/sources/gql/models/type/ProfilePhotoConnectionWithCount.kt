package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class ProfilePhotoConnectionWithCount {
    companion object {
        /**
         * Declares only its name and no supertypes.
         */
        val type = ObjectType.Builder("ProfilePhotoConnectionWithCount").build()
    }
}
