package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Profiles_ProfilePhoto {
    companion object {
        /**
         * Declares only its name, with no Node supertype.
         */
        val type = ObjectType.Builder("Profiles_ProfilePhoto").build()
    }
}
