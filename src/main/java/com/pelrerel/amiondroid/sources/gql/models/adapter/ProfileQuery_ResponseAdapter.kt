/*
 * Converts the JSON response of ProfileQuery into its Kotlin model objects and back, using one
 * adapter object for each nested selection. Data reads the top-level "profile" key and passes the
 * nested object to Profile. Profile reads its own keys and hands nested objects to Credential,
 * PrimaryLocation and Specialty. PrimaryLocation hands its city to City, which in turn uses State
 * and Country. After reading its own keys, Profile rewinds the same JSON object and parses it
 * again with the photo fragment adapter, so the profile object must be buffered before Profile
 * sees it. Every fromJson follows one pattern: it collects values into local nullable variables in
 * whatever key order they arrive, then builds the model and asserts required fields with !!.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.DateTimeAdapter
import com.pelrerel.amiondroid.sources.gql.models.ProfileQuery
import com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment
import com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragmentImpl_ResponseAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import java.util.Date

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
object ProfileQuery_ResponseAdapter {

  /**
   * Top-level adapter for the query's data. It keeps no per-call state, so one shared instance
   * serves every response.
   */
  object Data : Adapter<ProfileQuery.Data> {
    val RESPONSE_NAMES = listOf("profile")

    /**
     * Loops over keys until selectName gives an index that no branch handles. A missing "profile"
     * key leaves _profile null, which the model accepts because the field is nullable.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Data {
      var _profile: ProfileQuery.Profile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // obj(true) reads the nested object between its own braces and buffers it, which is what
          // allows Profile.fromJson to call rewind. nullable() turns a JSON null into a null
          // profile.
          0 -> _profile = Profile.obj(true).nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Data(
        profile = _profile
      )
    }

    /**
     * Emits only the key and value, not the surrounding braces. The enclosing object is the
     * caller's job, just as obj() supplies the braces for the nested adapters in this file.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Data) {
      writer.name("profile")
      Profile.obj(true).nullable().toJson(writer, customScalarAdapters, value.profile)
    }
  }

  /**
   * Adapter for the profile selection, which joins its own fields with those of
   * ProfilePhotoFragment read from the same JSON object.
   */
  object Profile : Adapter<ProfileQuery.Profile> {
    /**
     * The position in this list is the selectName result that picks a branch below. For example, a
     * "verified" key sits at index 8 and so lands in case 8. Reordering the list without updating
     * the branches would put values into the wrong variables.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "uuid", "name", "firstName", "lastName", "middleName", "fullName", "verified", "credential", "profilePhotoUrl", "primaryLocation", "backOffice", "otherEmail", "specialty", "registeredAt")

    /**
     * Keys may arrive in any order. Each key overwrites its variable, so a repeated key keeps its
     * last value. Required fields are asserted with !! at the end, so a response without, say,
     * "uuid" throws NullPointerException instead of building a partial profile.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Profile {
      var __typename: String? = null
      var id: String? = null
      var uuid: String? = null
      var name: String? = null
      var firstName: String? = null
      var lastName: String? = null
      var middleName: String? = null
      var fullName: String? = null
      var verified: Boolean? = null
      var credential: ProfileQuery.Credential? = null
      var profilePhotoUrl: String? = null
      var primaryLocation: ProfileQuery.PrimaryLocation? = null
      var backOffice: String? = null
      var otherEmail: String? = null
      var specialty: ProfileQuery.Specialty? = null
      var registeredAt: Date? = null
      // This field has no entry in RESPONSE_NAMES and is filled only by the second pass over the
      // object after rewind.
      var profilePhotoFragment: ProfilePhotoFragment? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> lastName = StringAdapter.fromJson(reader, customScalarAdapters)
          // middleName, profilePhotoUrl, backOffice and otherEmail use the nullable string adapter
          // and are passed on without !!, so a null value stays null.
          6 -> middleName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
          8 -> verified = BooleanAdapter.fromJson(reader, customScalarAdapters)
          // credential is required. It uses obj() without nullable(), and its result is asserted
          // with !! when the model is built.
          9 -> credential = Credential.obj().fromJson(reader, customScalarAdapters)
          10 -> profilePhotoUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> primaryLocation = PrimaryLocation.obj().nullable().fromJson(reader, customScalarAdapters)
          12 -> backOffice = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> otherEmail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> specialty = Specialty.obj().nullable().fromJson(reader, customScalarAdapters)
          // DateTimeAdapter converts the registeredAt scalar to a Date. Wrapping it in nullable()
          // lets a JSON null through as a null Date.
          15 -> registeredAt = DateTimeAdapter.nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // This second pass starts at the beginning of the object only because of the rewind above.
      // The rewind in turn depends on the caller having buffered the object with obj(true).
      profilePhotoFragment = ProfilePhotoFragmentImpl_ResponseAdapter.ProfilePhotoFragment.fromJson(reader, customScalarAdapters)
      return ProfileQuery.Profile(
        __typename = __typename!!,
        id = id!!,
        uuid = uuid!!,
        name = name!!,
        firstName = firstName!!,
        lastName = lastName!!,
        middleName = middleName,
        fullName = fullName!!,
        verified = verified!!,
        credential = credential!!,
        profilePhotoUrl = profilePhotoUrl,
        primaryLocation = primaryLocation,
        backOffice = backOffice,
        otherEmail = otherEmail,
        specialty = specialty,
        registeredAt = registeredAt,
        profilePhotoFragment = profilePhotoFragment
      )
    }

    /**
     * Writes the profile's own fields in the fixed order of RESPONSE_NAMES. It then lets the
     * fragment adapter add its fields to the same object, mirroring the two passes in fromJson.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Profile) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      StringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("middleName")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.middleName)
      writer.name("fullName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("verified")
      BooleanAdapter.toJson(writer, customScalarAdapters, value.verified)
      writer.name("credential")
      Credential.obj().toJson(writer, customScalarAdapters, value.credential)
      writer.name("profilePhotoUrl")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhotoUrl)
      writer.name("primaryLocation")
      PrimaryLocation.obj().nullable().toJson(writer, customScalarAdapters, value.primaryLocation)
      writer.name("backOffice")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.backOffice)
      writer.name("otherEmail")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.otherEmail)
      writer.name("specialty")
      Specialty.obj().nullable().toJson(writer, customScalarAdapters, value.specialty)
      writer.name("registeredAt")
      DateTimeAdapter.nullable().toJson(writer, customScalarAdapters, value.registeredAt)
      // No writer.name precedes this call, because the fragment adapter writes its own keys
      // straight into the profile object.
      ProfilePhotoFragmentImpl_ResponseAdapter.ProfilePhotoFragment.toJson(writer, customScalarAdapters, value.profilePhotoFragment)
    }
  }

  /**
   * Every location field is optional, so a location object with none of the four keys still parses
   * to a PrimaryLocation whose fields are all null.
   */
  object PrimaryLocation : Adapter<ProfileQuery.PrimaryLocation> {
    val RESPONSE_NAMES = listOf("address1", "address2", "city", "zipCode")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.PrimaryLocation {
      var address1: String? = null
      var address2: String? = null
      var city: ProfileQuery.City? = null
      var zipCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address1 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> address2 = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = City.obj().nullable().fromJson(reader, customScalarAdapters)
          3 -> zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.PrimaryLocation(
        address1 = address1,
        address2 = address2,
        city = city,
        zipCode = zipCode
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.PrimaryLocation) {
      writer.name("address1")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)
      writer.name("address2")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)
      writer.name("city")
      City.obj().nullable().toJson(writer, customScalarAdapters, value.city)
      writer.name("zipCode")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    }
  }

  /**
   * In a city, only name is required. State and country are handed to their own adapters and may
   * be null.
   */
  object City : Adapter<ProfileQuery.City> {
    val RESPONSE_NAMES = listOf("name", "state", "country")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.City {
      var name: String? = null
      var state: ProfileQuery.State? = null
      var country: ProfileQuery.Country? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = State.obj().nullable().fromJson(reader, customScalarAdapters)
          2 -> country = Country.obj().nullable().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // name!! throws NullPointerException when the city object has no "name" key.
      return ProfileQuery.City(
        name = name!!,
        state = state,
        country = country
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.City) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("state")
      State.obj().nullable().toJson(writer, customScalarAdapters, value.state)
      writer.name("country")
      Country.obj().nullable().toJson(writer, customScalarAdapters, value.country)
    }
  }

  /**
   * Unlike State, Country treats its name as optional.
   */
  object Country : Adapter<ProfileQuery.Country> {
    val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Country {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The nullable string adapter means {"name": null} yields a Country whose name is null,
          // not a failure.
          0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Country(
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Country) {
      writer.name("name")
      NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * A state object must carry a name; if the key is missing, the !! in fromJson throws.
   */
  object State : Adapter<ProfileQuery.State> {
    val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.State {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.State(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.State) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  /**
   * Holds the single required displayName. Parsing fails with NullPointerException if the key is
   * missing.
   */
  object Credential : Adapter<ProfileQuery.Credential> {
    val RESPONSE_NAMES = listOf("displayName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Credential {
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Credential(
        displayName = displayName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Credential) {
      writer.name("displayName")
      StringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  /**
   * The specialty object may be null on the profile, but when present its name is required and
   * asserted with !!.
   */
  object Specialty : Adapter<ProfileQuery.Specialty> {
    val RESPONSE_NAMES = listOf("name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Specialty {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Specialty(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Specialty) {
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
