/*
 * Registers Ads_Article as an object type and one member of Ads_AdUnion.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.ObjectType

class Ads_Article(
) {
  companion object {
    val type = ObjectType.Builder("Ads_Article").build()
  }
}
