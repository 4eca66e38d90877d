package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Location {
    companion object {
        /**
         * Lists Node.type as its only supertype.
         */
        val type = ObjectType.Builder("Location").interfaces(listOf(Node.type)).build()
    }
}
