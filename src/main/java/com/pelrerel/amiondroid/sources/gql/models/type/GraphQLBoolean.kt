package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ScalarType

class GraphQLBoolean {
  companion object {
    /**
     * The schema name is "Boolean", not the class name GraphQLBoolean.
     */
    val type: ScalarType = ScalarType("Boolean", "kotlin.Boolean")
  }
}
