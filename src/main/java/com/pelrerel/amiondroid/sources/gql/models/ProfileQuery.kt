/*
 * Describes the GraphQL query that reads one profile: names, credential, photo, address, specialty
 * and registration date. Apollo sends the operation by id, document and name, writes profileUuid
 * through the variables adapter and parses the answer into Data. The photo arrives through
 * ProfilePhotoFragment, whose definition is appended to the document text and whose fields sit on
 * the same JSON object as the profile's own fields.
 */
package com.pelrerel.amiondroid.sources.gql.models

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.pelrerel.amiondroid.sources.gql.models.adapter.ProfileQuery_ResponseAdapter
import com.pelrerel.amiondroid.sources.gql.models.adapter.ProfileQuery_VariablesAdapter
import com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment
import com.pelrerel.amiondroid.sources.gql.models.selections.ProfileQuerySelections
import java.util.Date

/**
 * Apollo query for the profile with the given uuid; an absent uuid leaves the variable out.
 */
data class ProfileQuery(
  val profileUuid: Optional<String?> = Optional.Absent,
) : Query<ProfileQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * The document declares profileUuid as a nullable ID, so a request with an explicit null or with
   * the variable left out is still valid.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ProfileQuery_VariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProfileQuery_ResponseAdapter.Data.obj(false)

  override fun rootField(): CompiledField = CompiledField.Builder(
    "data",
    com.pelrerel.amiondroid.sources.gql.models.type.Query.type
  ).selections(ProfileQuerySelections.__root).build()

  /**
   * profile is nullable, so an unknown uuid yields Data(profile = null) rather than a parse
   * failure.
   */
  data class Data(
    val profile: Profile?,
  ) : Query.Data

  /**
   * profilePhotoFragment is not a JSON key of its own: it holds the fields of the
   * ...ProfilePhotoFragment spread, read from the same profile object as the flat fields above.
   */
  data class Profile(
    val __typename: String,
    val id: String,
    val uuid: String,
    val name: String,
    val firstName: String,
    val lastName: String,
    val middleName: String?,
    val fullName: String,
    val verified: Boolean,
    val credential: Credential,
    val profilePhotoUrl: String?,
    val primaryLocation: PrimaryLocation?,
    val backOffice: String?,
    val otherEmail: String?,
    val specialty: Specialty?,
    val registeredAt: Date?,
    val profilePhotoFragment: ProfilePhotoFragment,
  )

  /**
   * credential is non-null in the profile, so a response without it fails to parse.
   */
  data class Credential(
    val displayName: String,
  )

  /**
   * Every level of the address can be null: the location, each line, the zip code, the city, and
   * under it the state and country.
   */
  data class PrimaryLocation(
    val address1: String?,
    val address2: String?,
    val city: City?,
    val zipCode: String?,
  )

  data class City(
    val name: String,
    val state: State?,
    val country: Country?,
  )

  data class State(
    val name: String,
  )

  /**
   * Unlike State.name and City.name, a country's name may be null.
   */
  data class Country(
    val name: String?,
  )

  data class Specialty(
    val name: String,
  )

  companion object {
    /**
     * The SHA-256 of OPERATION_DOCUMENT; the two change together.
     */
    const val OPERATION_ID: String =
        "147be6fac97b75f36af65877b37dff8c08f45f646993168dc6a44f772032513f"

    /**
     * The fragment definition follows the operation in the same string; both parts must match the
     * Profile class and the fragment's own classes.
     */
    val OPERATION_DOCUMENT: String
      get() =
        "query Profile(${'$'}profileUuid: ID) { profile(uuid: ${'$'}profileUuid) { __typename id uuid name firstName lastName middleName fullName verified credential { displayName } profilePhotoUrl ...ProfilePhotoFragment primaryLocation { address1 address2 city { name state { name } country { name } } zipCode } backOffice otherEmail specialty { name } registeredAt } }  fragment ProfilePhotoFragment on Profile { profilePhotoConnection(first: 1) { edges { node { uploaded image { url } } } } }"

    const val OPERATION_NAME: String = "Profile"
  }
}
