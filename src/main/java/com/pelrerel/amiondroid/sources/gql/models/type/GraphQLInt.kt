package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ScalarType

class GraphQLInt {
  companion object {
    /**
     * The schema name is "Int", mapped to the 32-bit kotlin.Int.
     */
    val type: ScalarType = ScalarType("Int", "kotlin.Int")
  }
}
