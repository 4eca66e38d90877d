package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class UserConversationsConnection {
    companion object {
        /**
         * Declares only its name; all lists are empty.
         */
        val type = ObjectType.Builder("UserConversationsConnection").build()
    }
}
