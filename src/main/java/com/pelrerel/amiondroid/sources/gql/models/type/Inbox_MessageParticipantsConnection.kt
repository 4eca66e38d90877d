package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.jr4

class Inbox_MessageParticipantsConnection {
    companion object {
        /**
         * Declares only its name; every list passed here is empty.
         */
        val type = jr4(
            "Inbox_MessageParticipantsConnection",
            emptyList(),
            emptyList(),
            emptyList(),
        )
    }
}
