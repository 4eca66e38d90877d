package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class User {
    companion object {
        /**
         * Declares only its name and no Node supertype.
         */
        val type = ObjectType.Builder("User").build()
    }
}
