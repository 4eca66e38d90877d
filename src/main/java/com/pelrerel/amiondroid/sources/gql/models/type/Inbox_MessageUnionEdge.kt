package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_MessageUnionEdge {
    companion object {
        /**
         * Declares only its name and no supertypes.
         */
        val type = ObjectType.Builder("Inbox_MessageUnionEdge").build()
    }
}
