package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class State {
    companion object {
        /**
         * Lists Node.type as its only supertype.
         */
        val type = ObjectType.Builder("State").interfaces(listOf(Node.type)).build()
    }
}
