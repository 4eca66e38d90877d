package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ScalarType

class GraphQLID {
  companion object {
    /**
     * ID values are carried as kotlin.String, the same as the String scalar.
     */
    val type: ScalarType = ScalarType("ID", "kotlin.String")
  }
}
