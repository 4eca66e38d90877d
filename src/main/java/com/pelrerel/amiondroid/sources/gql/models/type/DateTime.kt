package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ScalarType

class DateTime {
  companion object {
    /**
     * Maps the GraphQL DateTime scalar to the class name java.util.Date.
     */
    val type: ScalarType = ScalarType("DateTime", "java.util.Date")
  }
}
