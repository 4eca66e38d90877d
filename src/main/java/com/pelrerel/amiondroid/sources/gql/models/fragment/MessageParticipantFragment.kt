/*
 * Holds one message participant's type name, identifiers, names and profile photo fragment as
 * parsed fragment data.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Fragment

data class MessageParticipantFragment(
  val __typename: String,
  val id: String,
  val uuid: String,
  val firstName: String,
  val fullName: String,
  val name: String,
  val profilePhotoFragment: ProfilePhotoFragment,
) : Fragment.Data
