/*
 * Describes the GraphQL custom scalar Uuid, which Apollo maps to a plain Kotlin String.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.CustomScalarType

public class Uuid {
    public companion object {
        public val type: CustomScalarType = CustomScalarType(name = "Uuid",
                className = "kotlin.String")
    }
}
