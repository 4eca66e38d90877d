package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.ObjectType

class Ads_FeaturedImageWithCta {
  companion object {
    /**
     * The three lists are empty, so nothing is listed alongside this type.
     */
    val type: ObjectType = ObjectType("Ads_FeaturedImageWithCta", emptyList(), emptyList(), emptyList())
  }
}
