package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ScalarType

class GraphQLFloat {
  companion object {
    /**
     * The schema name is "Float", mapped to kotlin.Float, not Double.
     */
    val type: ScalarType = ScalarType("Float", "kotlin.Float")
  }
}
