package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.InterfaceType

class Inbox_MessageInterface {
    companion object {
        /**
         * Built with InterfaceType, not jr4, and the concrete message types name it as a supertype.
         */
        val type = InterfaceType.Builder("Inbox_MessageInterface").build()
    }
}
