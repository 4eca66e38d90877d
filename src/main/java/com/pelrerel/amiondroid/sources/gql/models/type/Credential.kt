package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Credential {
  companion object {
    /**
     * Lists Node.type as its only entry in the second list.
     */
    val type: ObjectType = ObjectType("Credential", emptyList(), listOf(Node.type), emptyList())
  }
}
