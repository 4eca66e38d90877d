package com.pelrerel.amiondroid.sources.gql.models.type

import core.ObjectType

public class ValidationError {
    public companion object {
        /**
         * No key fields, interfaces or embedded fields are declared, so this type has no identity
         * for normalized caching.
         */
        public val type: ObjectType = ObjectType(name = "ValidationError",
                keyFields = emptyList(), implements = emptyList(), embeddedFields = emptyList())
    }
}
