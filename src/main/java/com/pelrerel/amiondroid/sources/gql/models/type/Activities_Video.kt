/*
 * Registers Activities_Video as an object type and one member of Activities_ContentPreviewUnion.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Activities_Video(
) {
  companion object {
    val type = ObjectType.Builder("Activities_Video").build()
  }
}
