/*
 * Holds the compiled selection tree for the message participant fragment on Profile: six required
 * identity and name fields, then the profile photo fragment spread on the same Profile object.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment.selections

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString

/**
 * Selections of the participant fragment on Profile, with the profile photo fragment spread in.
 */
object MessageParticipantFragmentSelections {
  /**
   * The photo spread adds its fields to the same object, which is why the participant's response
   * adapter rewinds and reads that object a second time.
   */
  val __root: List<CompiledSelection> = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("firstName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("fullName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledFragment.Builder("Profile", listOf("Profile")).selections(ProfilePhotoFragmentSelections.__root).build()
  )
}
