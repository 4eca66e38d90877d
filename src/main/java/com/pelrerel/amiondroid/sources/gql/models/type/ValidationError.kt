/*
 * Exposes the Apollo ObjectType descriptor for the GraphQL type ValidationError, built from its
 * name alone.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

public class ValidationError {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("ValidationError").build()
    }
}
