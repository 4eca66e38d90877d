package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.DateTimeAdapter
import com.pelrerel.amiondroid.sources.gql.models.ProfileQuery
import com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragment
import com.pelrerel.amiondroid.sources.gql.models.fragment.ProfilePhotoFragmentImpl_ResponseAdapter
import app.core.CommonAdapters
import app.core.CustomScalarAdapters
import java.util.Date

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
object ProfileQuery_ResponseAdapter {

  object Data : Adapter<ProfileQuery.Data> {
    val RESPONSE_NAMES = listOf("profile")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Data {
      var _profile: ProfileQuery.Profile? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          // The second argument to obj is true, so the profile object is buffered, which is what
          // lets Profile.fromJson rewind and read it a second time.
          0 -> _profile = CommonAdapters.nullableAdapter(CommonAdapters.obj(Profile, true)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A missing "profile" key and an explicit null both give a Data whose profile is null.
      return ProfileQuery.Data(
        profile = _profile
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Data) {
      writer.name("profile")
      CommonAdapters.nullableAdapter(CommonAdapters.obj(Profile, true)).toJson(writer, customScalarAdapters, value.profile)
    }
  }

  object Profile : Adapter<ProfileQuery.Profile> {
    /**
     * Positions here are the branch indexes used in fromJson, so inserting or reordering a name
     * shifts every later branch.
     */
    val RESPONSE_NAMES = listOf("__typename", "id", "uuid", "name", "firstName", "lastName", "middleName", "fullName", "verified", "credential", "profilePhotoUrl", "primaryLocation", "backOffice", "otherEmail", "specialty", "registeredAt")

    /**
     * Fields may arrive in any order; each is collected into a nullable local and checked only
     * after the whole object is read.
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
      var profilePhotoFragment: ProfilePhotoFragment? = null
      while (true) {
        // selectName returns the index of the name within RESPONSE_NAMES, so the order of that
        // list must match these branch numbers; any other name ends the loop.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          2 -> uuid = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          3 -> name = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          4 -> firstName = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          5 -> lastName = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          6 -> middleName = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          7 -> fullName = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          8 -> verified = CommonAdapters.booleanAdapter.fromJson(reader, customScalarAdapters)
          // Credential is not wrapped in nullableAdapter, so a JSON null here fails to parse even
          // before the !! check below.
          9 -> credential = CommonAdapters.obj(Credential).fromJson(reader, customScalarAdapters)
          10 -> profilePhotoUrl = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          11 -> primaryLocation = CommonAdapters.nullableAdapter(CommonAdapters.obj(PrimaryLocation)).fromJson(reader, customScalarAdapters)
          12 -> backOffice = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          13 -> otherEmail = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          14 -> specialty = CommonAdapters.nullableAdapter(CommonAdapters.obj(Specialty)).fromJson(reader, customScalarAdapters)
          // The date value is read through DateTimeAdapter rather than the custom scalar adapters
          // passed in.
          15 -> registeredAt = CommonAdapters.nullableAdapter(DateTimeAdapter).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Read the same object again for the fragment's fields
      reader.rewind()
      // The fragment adapter reads the same fields again from the rewound position and builds its
      // own object, so the photo fields are parsed twice per profile.
      profilePhotoFragment = ProfilePhotoFragmentImpl_ResponseAdapter.ProfilePhotoFragment.fromJson(reader, customScalarAdapters)
      // Each non-null field uses !!, so a response that omits one of them, such as id or
      // credential, throws a NullPointerException here instead of building a partial profile.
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
     * Every field is written, including nulls, in the same order as RESPONSE_NAMES.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Profile) {
      writer.name("__typename")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("name")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("firstName")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("lastName")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.lastName)
      writer.name("middleName")
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.middleName)
      writer.name("fullName")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("verified")
      CommonAdapters.booleanAdapter.toJson(writer, customScalarAdapters, value.verified)
      writer.name("credential")
      CommonAdapters.obj(Credential).toJson(writer, customScalarAdapters, value.credential)
      writer.name("profilePhotoUrl")
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.profilePhotoUrl)
      writer.name("primaryLocation")
      CommonAdapters.nullableAdapter(CommonAdapters.obj(PrimaryLocation)).toJson(writer, customScalarAdapters, value.primaryLocation)
      writer.name("backOffice")
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.backOffice)
      writer.name("otherEmail")
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.otherEmail)
      writer.name("specialty")
      CommonAdapters.nullableAdapter(CommonAdapters.obj(Specialty)).toJson(writer, customScalarAdapters, value.specialty)
      writer.name("registeredAt")
      CommonAdapters.nullableAdapter(DateTimeAdapter).toJson(writer, customScalarAdapters, value.registeredAt)
      // No name is written before this call, so the fragment's fields are written into the same
      // object as the fields above instead of under a key of their own.
      ProfilePhotoFragmentImpl_ResponseAdapter.ProfilePhotoFragment.toJson(writer, customScalarAdapters, value.profilePhotoFragment)
    }
  }

  object PrimaryLocation : Adapter<ProfileQuery.PrimaryLocation> {
    val RESPONSE_NAMES = listOf("address1", "address2", "city", "zipCode")

    /**
     * Every field is optional here, so a location with none of the listed keys still parses, with
     * all four values null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.PrimaryLocation {
      var address1: String? = null
      var address2: String? = null
      var city: ProfileQuery.City? = null
      var zipCode: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> address1 = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          1 -> address2 = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          2 -> city = CommonAdapters.nullableAdapter(CommonAdapters.obj(City)).fromJson(reader, customScalarAdapters)
          3 -> zipCode = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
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
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.address1)
      writer.name("address2")
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.address2)
      writer.name("city")
      CommonAdapters.nullableAdapter(CommonAdapters.obj(City)).toJson(writer, customScalarAdapters, value.city)
      writer.name("zipCode")
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    }
  }

  object City : Adapter<ProfileQuery.City> {
    val RESPONSE_NAMES = listOf("name", "state", "country")

    /**
     * Only name is required; state and country may be absent or null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.City {
      var name: String? = null
      var state: ProfileQuery.State? = null
      var country: ProfileQuery.Country? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          1 -> state = CommonAdapters.nullableAdapter(CommonAdapters.obj(State)).fromJson(reader, customScalarAdapters)
          2 -> country = CommonAdapters.nullableAdapter(CommonAdapters.obj(Country)).fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // A city without a name throws here even when state and country are present.
      return ProfileQuery.City(
        name = name!!,
        state = state,
        country = country
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.City) {
      writer.name("name")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
      writer.name("state")
      CommonAdapters.nullableAdapter(CommonAdapters.obj(State)).toJson(writer, customScalarAdapters, value.state)
      writer.name("country")
      CommonAdapters.nullableAdapter(CommonAdapters.obj(Country)).toJson(writer, customScalarAdapters, value.country)
    }
  }

  object Country : Adapter<ProfileQuery.Country> {
    val RESPONSE_NAMES = listOf("name")

    /**
     * Unlike State and Specialty, a country's name may be null or absent.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Country {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = CommonAdapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Country(
        name = name
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Country) {
      writer.name("name")
      CommonAdapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object State : Adapter<ProfileQuery.State> {
    val RESPONSE_NAMES = listOf("name")

    /**
     * A state must carry a name; a null or missing name throws.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.State {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.State(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.State) {
      writer.name("name")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }

  object Credential : Adapter<ProfileQuery.Credential> {
    val RESPONSE_NAMES = listOf("displayName")

    /**
     * The display name is required; absence throws at the !! below.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Credential {
      var displayName: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> displayName = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Credential(
        displayName = displayName!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Credential) {
      writer.name("displayName")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.displayName)
    }
  }

  object Specialty : Adapter<ProfileQuery.Specialty> {
    val RESPONSE_NAMES = listOf("name")

    /**
     * The name is required once a specialty object is present, although the specialty itself may
     * be null.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery.Specialty {
      var name: String? = null
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> name = CommonAdapters.stringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      return ProfileQuery.Specialty(
        name = name!!
      )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery.Specialty) {
      writer.name("name")
      CommonAdapters.stringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
  }
}
