package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.d91

class URLTemplate {
    companion object {
        /**
         * Built with d91 and paired with "kotlin.String", the Kotlin type its values are given.
         */
        val type = d91(
            "URLTemplate",
            "kotlin.String",
        )
    }
}
