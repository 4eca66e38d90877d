/*
 * Describes the shape of a single profile fetched by the profileUuid variable, including its
 * credential, location, specialty and photo fragment. __root's profile field feeds __profile,
 * which fans out into the smaller lists for credential, primaryLocation and specialty.
 * primaryLocation nests city, which in turn nests state and country. Each list is declared before
 * the one that uses it because object properties initialize top to bottom, and a forward reference
 * would capture null. A field without notNull() may come back null.
 */
package com.pelrerel.amiondroid.sources.gql.models.selections

import com.pelrerel.amiondroid.sources.gql.models.fragment.selections.ProfilePhotoFragmentSelections
import com.pelrerel.amiondroid.sources.gql.models.type.City
import com.pelrerel.amiondroid.sources.gql.models.type.Country
import com.pelrerel.amiondroid.sources.gql.models.type.Credential
import com.pelrerel.amiondroid.sources.gql.models.type.DateTime
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLBoolean
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLID
import com.pelrerel.amiondroid.sources.gql.models.type.GraphQLString
import com.pelrerel.amiondroid.sources.gql.models.type.Location
import com.pelrerel.amiondroid.sources.gql.models.type.Profile
import com.pelrerel.amiondroid.sources.gql.models.type.Specialty
import com.pelrerel.amiondroid.sources.gql.models.type.State
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull

object ProfileQuerySelections {
  private val __credential = listOf(
    CompiledField.Builder("displayName", GraphQLString.type.notNull()).build()
  )

  private val __state = listOf(
    CompiledField.Builder("name", GraphQLString.type.notNull()).build()
  )

  /**
   * Unlike the state name, a country's name has no notNull(), so a city may carry a country with
   * no name.
   */
  private val __country = listOf(
    CompiledField.Builder("name", GraphQLString.type).build()
  )

  private val __city = listOf(
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("state", State.type).selections(__state).build(),
    CompiledField.Builder("country", Country.type).selections(__country).build()
  )

  /**
   * Every field here is nullable, city included, so a location may arrive with none of its parts
   * set.
   */
  private val __primaryLocation = listOf(
    CompiledField.Builder("address1", GraphQLString.type).build(),
    CompiledField.Builder("address2", GraphQLString.type).build(),
    CompiledField.Builder("city", City.type).selections(__city).build(),
    CompiledField.Builder("zipCode", GraphQLString.type).build()
  )

  private val __specialty = listOf(
    CompiledField.Builder("name", GraphQLString.type.notNull()).build()
  )

  /**
   * __typename is requested next to the Profile fragment spread so the response can be checked
   * against the fragment's type condition. Since its only possible type is Profile, the photo
   * fragment's fields apply whenever a profile is returned.
   */
  private val __profile = listOf(
    CompiledField.Builder("__typename", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("id", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("uuid", GraphQLID.type.notNull()).build(),
    CompiledField.Builder("name", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("firstName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("lastName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("middleName", GraphQLString.type).build(),
    CompiledField.Builder("fullName", GraphQLString.type.notNull()).build(),
    CompiledField.Builder("verified", GraphQLBoolean.type.notNull()).build(),
    CompiledField.Builder("credential", Credential.type.notNull()).selections(__credential).build(),
    CompiledField.Builder("profilePhotoUrl", GraphQLString.type).build(),
    CompiledFragment.Builder("Profile", listOf("Profile")).selections(ProfilePhotoFragmentSelections.__root).build(),
    CompiledField.Builder("primaryLocation", Location.type).selections(__primaryLocation).build(),
    CompiledField.Builder("backOffice", GraphQLString.type).build(),
    CompiledField.Builder("otherEmail", GraphQLString.type).build(),
    CompiledField.Builder("specialty", Specialty.type).selections(__specialty).build(),
    CompiledField.Builder("registeredAt", DateTime.type).build()
  )

  /**
   * profile has no notNull(), so the whole result may be null, in which case none of the nested
   * selections are read.
   */
  val __root = listOf(
    CompiledField.Builder("profile", Profile.type).arguments(listOf(
        CompiledArgument.Builder("uuid", CompiledVariable("profileUuid")).build()
      )).selections(__profile).build()
  )
}
