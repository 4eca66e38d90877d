package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_Message {
    companion object {
        /**
         * Inbox_MessageInterface.type and Node.type are its supertypes, the same pair
         * Inbox_RecruiterMessage lists.
         */
        val type = ObjectType.Builder("Inbox_Message").interfaces(listOf(Inbox_MessageInterface.type, Node.type)).build()
    }
}
