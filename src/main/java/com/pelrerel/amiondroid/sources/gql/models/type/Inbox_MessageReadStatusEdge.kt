package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_MessageReadStatusEdge {
    companion object {
        /**
         * Declares only its name and no supertypes, like the other edge types here.
         */
        val type = ObjectType.Builder("Inbox_MessageReadStatusEdge").build()
    }
}
