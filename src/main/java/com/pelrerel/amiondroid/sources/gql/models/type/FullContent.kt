package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class FullContent {
  companion object {
    /**
     * The three lists are empty, so nothing is listed alongside this type.
     */
    val type: ObjectType = ObjectType("FullContent", emptyList(), emptyList(), emptyList())
  }
}
