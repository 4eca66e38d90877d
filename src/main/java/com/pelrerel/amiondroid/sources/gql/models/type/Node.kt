package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.InterfaceType

class Node {
    companion object {
        /**
         * Built with InterfaceType; Inbox_Message, Inbox_RecruiterMessage, Location, Profile, Specialty and
         * State name it as a supertype.
         */
        val type = InterfaceType.Builder("Node").build()
    }
}
