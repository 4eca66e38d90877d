/*
 * Holds the Apollo InterfaceType descriptor for AutoSuggestable, which City lists among its
 * interfaces.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.InterfaceType

class AutoSuggestable {
  companion object {
    val type: InterfaceType = InterfaceType.Builder("AutoSuggestable").build()
  }
}
