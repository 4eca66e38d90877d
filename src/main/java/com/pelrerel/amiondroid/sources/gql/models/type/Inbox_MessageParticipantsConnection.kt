package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Inbox_MessageParticipantsConnection {
    companion object {
        /**
         * Declares only its name; every list passed here is empty.
         */
        val type = ObjectType.Builder("Inbox_MessageParticipantsConnection").build()
    }
}
