package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_RecruiterMessage {
    companion object {
        /**
         * Shares the Inbox_MessageInterface and Node supertypes with Inbox_Message, so both can be
         * read through that interface.
         */
        val type = ObjectType.Builder("Inbox_RecruiterMessage").interfaces(listOf(Inbox_MessageInterface.type, Node.type)).build()
    }
}
