package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Mutation {
    companion object {
        /**
         * Root type for mutations; declared by name only, with all lists empty.
         */
        val type = ObjectType.Builder("Mutation").build()
    }
}
