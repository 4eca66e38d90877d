package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.d33

class Node {
    companion object {
        /**
         * Built with d33; Inbox_Message, Inbox_RecruiterMessage, Location, Profile, Specialty and
         * State name it as a supertype.
         */
        val type = d33(
            "Node",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
