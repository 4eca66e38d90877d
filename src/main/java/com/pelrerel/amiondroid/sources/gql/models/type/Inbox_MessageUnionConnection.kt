package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_MessageUnionConnection {
    companion object {
        /**
         * Declares only its name; it has no link to Inbox_MessageUnion in this file.
         */
        val type = ObjectType.Builder("Inbox_MessageUnionConnection").build()
    }
}
