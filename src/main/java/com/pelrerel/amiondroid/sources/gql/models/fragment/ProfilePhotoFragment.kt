package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Fragment

/**
 * The first profile photo of a profile; each level down to the image url may be null.
 */
data class ProfilePhotoFragment(
  val profilePhotoConnection: ProfilePhotoConnection,
) : Fragment.Data {
  /**
   * edges, each edge, its node, the image and the url may each be null; only uploaded is required.
   */
  data class ProfilePhotoConnection(
    val edges: List<Edge?>?,
  )

  data class Edge(
    val node: Node?,
  )

  data class Node(
    val uploaded: Boolean,
    val image: Image?,
  )

  data class Image(
    val url: String?,
  )
}
