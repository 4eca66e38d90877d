/*
 * Registers the union Ads_AdUnion, whose members are the three object types listed below.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.UnionType

class Ads_AdUnion(
) {
  companion object {
    val type =
        UnionType("Ads_AdUnion", Activities_Activity.type, Ads_Article.type,
        Ads_HeadlineAd.type)
  }
}
