package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class City {
  companion object {
    /**
     * Lists AutoSuggestable.type and Node.type, so both must initialise without a cycle.
     */
    val type: ObjectType = ObjectType("City", emptyList(), listOf(AutoSuggestable.type, Node.type), emptyList())
  }
}
