package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Country {
  companion object {
    /**
     * Lists Node.type as its only entry in the second list.
     */
    val type: ObjectType = ObjectType("Country", emptyList(), listOf(Node.type), emptyList())
  }
}
