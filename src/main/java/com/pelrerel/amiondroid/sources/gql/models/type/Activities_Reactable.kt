package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlInterfaceType

/**
 * Interface type; Activities_Content is an implementer.
 */
class Activities_Reactable(
) {
  companion object {
    val type = GraphQlInterfaceType("Activities_Reactable", emptyList(), emptyList(),
        emptyList())
  }
}
