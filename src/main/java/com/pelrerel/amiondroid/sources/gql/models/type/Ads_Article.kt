package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlObjectType

/**
 * Object type with no declared fields; member of Ads_AdUnion.
 */
class Ads_Article(
) {
  companion object {
    val type = GraphQlObjectType("Ads_Article", emptyList(), emptyList(),
        emptyList())
  }
}
