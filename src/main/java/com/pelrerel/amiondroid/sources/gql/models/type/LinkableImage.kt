package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class LinkableImage {
    companion object {
        /**
         * Declares only its name; all three lists are empty.
         */
        val type = ObjectType.Builder("LinkableImage").build()
    }
}
