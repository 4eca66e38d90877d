package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.InterfaceType

class AutoSuggestable {
  companion object {
    /**
     * This is an interface type. City lists it next to Node.
     */
    val type: InterfaceType = InterfaceType("AutoSuggestable", emptyList(), emptyList(), emptyList())
  }
}
