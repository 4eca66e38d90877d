package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.of7

class Inbox_MessageUnion {
    companion object {
        /**
         * Members in order: Inbox_AmionMessage, Inbox_Message and Inbox_RecruiterMessage; a new
         * message kind must be added here too.
         */
        val type = of7(
            "Inbox_MessageUnion",
            Inbox_AmionMessage.type,
            Inbox_Message.type,
            Inbox_RecruiterMessage.type,
        )
    }
}
