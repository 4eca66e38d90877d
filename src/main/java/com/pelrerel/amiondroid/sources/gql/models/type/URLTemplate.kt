package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.CustomScalarType

class URLTemplate {
    companion object {
        /**
         * Built with CustomScalarType and paired with "kotlin.String", the Kotlin type its values are given.
         */
        val type = CustomScalarType(
            "URLTemplate",
            "kotlin.String",
        )
    }
}
