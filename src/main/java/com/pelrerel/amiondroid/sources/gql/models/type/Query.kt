package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Query {
    companion object {
        /**
         * Root type for queries; declared by name only.
         */
        val type = ObjectType.Builder("Query").build()
    }
}
