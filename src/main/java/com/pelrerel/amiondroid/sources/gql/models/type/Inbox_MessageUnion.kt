package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.UnionType

class Inbox_MessageUnion {
    companion object {
        /**
         * Members in order: Inbox_AmionMessage, Inbox_Message and Inbox_RecruiterMessage; a new
         * message kind must be added here too.
         */
        val type = UnionType(
            "Inbox_MessageUnion",
            Inbox_AmionMessage.type,
            Inbox_Message.type,
            Inbox_RecruiterMessage.type,
        )
    }
}
