/*
 * Binds the GraphQL built-in Float scalar to the Kotlin class name kotlin.Float.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.CustomScalarType

class GraphQLFloat {
  companion object {
    val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
