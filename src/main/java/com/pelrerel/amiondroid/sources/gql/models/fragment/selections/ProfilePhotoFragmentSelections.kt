/*
 * Holds the compiled selection tree for the profile photo fragment, built from the innermost image
 * level outward to the connection at the root. Only the root list is public; the participant
 * fragment and profile selections spread it.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Image_Interface
import com.pelrerel.amiondroid.sources.gql.models.type.ProfilePhotoConnectionWithCount
import com.pelrerel.amiondroid.sources.gql.models.type.Profiles_ProfilePhoto
import com.pelrerel.amiondroid.sources.gql.models.type.Profiles_ProfilePhotoEdge

/**
 * Selections of the profile photo fragment: the first photo of the profile.
 */
object ProfilePhotoFragmentSelections {
  private val __image: List<CompiledSelection> = listOf(
    CompiledField.Builder("url", GraphQLString.type).build()
  )

  /**
   * uploaded is required on each photo node, while image may be null and holds only a nullable
   * url.
   */
  private val __node: List<CompiledSelection> = listOf(
    CompiledField.Builder("uploaded", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("image", Image_Interface.type).selections(__image).build()
  )

  /**
   * Each edge may carry a null node.
   */
  private val __edges: List<CompiledSelection> = listOf(
    CompiledField.Builder("node", Profiles_ProfilePhoto.type).selections(__node).build()
  )

  /**
   * edges is a nullable list, matching the nullable List<Edge?> in the fragment's data class.
   */
  private val __profilePhotoConnection: List<CompiledSelection> = listOf(
    CompiledField.Builder("edges", Profiles_ProfilePhotoEdge.type.list()).selections(__edges).build()
  )

  /**
   * first is the literal 1, not a variable, so at most the first photo is asked for; the
   * connection itself is required.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("profilePhotoConnection", ProfilePhotoConnectionWithCount.type.notNull()).arguments(listOf(
        CompiledArgument.Builder("first", 1).build()
      )).selections(__profilePhotoConnection).build()
  )
}
