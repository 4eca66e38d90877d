package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlUnionType

/**
 * Union over an activity, an article or a headline ad.
 */
class Ads_AdUnion(
) {
  companion object {
    val type =
        GraphQlUnionType("Ads_AdUnion", Activities_Activity.type, Ads_Article.type,
        Ads_HeadlineAd.type)
  }
}
