package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.d33

class MutationResult {
    companion object {
        /**
         * Built with d33; both mutation payloads above name it as their supertype.
         */
        val type = d33(
            "MutationResult",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
