/*
 * Registers the union Activities_ContentPreviewUnion, whose members are the five object types
 * listed below.
 */
package com.pelrerel.amiondroid.sources.gql.models.type

import com.apollographql.apollo3.api.UnionType

class Activities_ContentPreviewUnion(
) {
  companion object {
    val type =
        UnionType("Activities_ContentPreviewUnion", Activities_Carousel.type,
        Activities_Video.type, Ads_FeaturedImageWithCta.type, FullContent.type,
        LinkableImage.type)
  }
}
