package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ScalarType

class GraphQLString {
  companion object {
    /**
     * The schema name is "String", mapped to kotlin.String.
     */
    val type: ScalarType = ScalarType("String", "kotlin.String")
  }
}
