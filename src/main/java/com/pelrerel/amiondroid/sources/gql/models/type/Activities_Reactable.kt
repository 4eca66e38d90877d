/*
 * Registers Activities_Reactable as a schema interface type, which Activities_Content implements.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.InterfaceType

class Activities_Reactable(
) {
  companion object {
    val type = InterfaceType.Builder("Activities_Reactable").build()
  }
}
