package com.pelrerel.amiondroid.sources.gql.models.type

import app.core.GraphQlUnionType

/**
 * Response objects resolve to one of these five member types via their typename.
 */
class Activities_ContentPreviewUnion(
) {
  companion object {
    val type =
        GraphQlUnionType("Activities_ContentPreviewUnion", Activities_Carousel.type,
        Activities_Video.type, Ads_FeaturedImageWithCta.type, FullContent.type,
        LinkableImage.type)
  }
}
