package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.InterfaceType

class MutationResult {
    companion object {
        /**
         * Built with InterfaceType; both mutation payloads above name it as their supertype.
         */
        val type = InterfaceType.Builder("MutationResult").build()
    }
}
