package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlObjectType

/**
 * Object type with no declared fields; member of Activities_ContentPreviewUnion.
 */
class Activities_Video(
) {
  companion object {
    val type = GraphQlObjectType("Activities_Video", emptyList(), emptyList(),
        emptyList())
  }
}
