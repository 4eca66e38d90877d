/*
 * Reads and writes the message participant fragment: six string fields of a profile, plus the
 * profile photo fragment drawn from the same JSON object. fromJson reads the own fields, rewinds
 * the reader and hands it to the photo adapter, which scans the object again for its key; toJson
 * writes both parts into one flat object. The two halves share no state beyond the reader and
 * writer passed in.
 */
package com.pelrerel.amiondroid.sources.gql.models.fragment

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Response adapter for the participant fragment; the profile photo fragment is read from the same
 * object after a rewind, so callers hand it a buffered reader.
 */
object MessageParticipantFragmentImpl_ResponseAdapter {
  object MessageParticipantFragment : Adapter<com.pelrerel.amiondroid.sources.gql.models.fragment.MessageParticipantFragment> {
    /**
     * selectName returns the index into this list, and the when branches below match those
     * indexes, so the order here and the branch numbers must change together.
     */
    val RESPONSE_NAMES: List<String> = listOf("__typename", "id", "uuid", "firstName", "fullName", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): com.pelrerel.amiondroid.sources.gql.models.fragment.MessageParticipantFragment {
      var __typename: String? = null
      var id: String? = null
      var uuid: String? = null
      var firstName: String? = null
      var fullName: String? = null
      var name: String? = null

      // The loop ends when selectName returns an index outside the list, which the else branch
      // takes as the end of this object's fields.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> uuid = StringAdapter.fromJson(reader, customScalarAdapters)
          3 -> firstName = StringAdapter.fromJson(reader, customScalarAdapters)
          4 -> fullName = StringAdapter.fromJson(reader, customScalarAdapters)
          5 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // The loop above has consumed every key; without the rewind the photo adapter would find no
      // profilePhotoConnection and fail on its own !! check.
      reader.rewind()
      val profilePhotoFragment = ProfilePhotoFragmentImpl_ResponseAdapter.ProfilePhotoFragment.fromJson(reader, customScalarAdapters)

      // Each !! throws a NullPointerException when a required field is absent from the response;
      // for example, a participant with no fullName fails the whole parse.
      return com.pelrerel.amiondroid.sources.gql.models.fragment.MessageParticipantFragment(
        __typename = __typename!!,
        id = id!!,
        uuid = uuid!!,
        firstName = firstName!!,
        fullName = fullName!!,
        name = name!!,
        profilePhotoFragment = profilePhotoFragment
      )
    }

    /**
     * The photo fragment is written into the same object right after name, with no nested object,
     * matching the flat shape that fromJson reads back.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: com.pelrerel.amiondroid.sources.gql.models.fragment.MessageParticipantFragment) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("id")
      StringAdapter.toJson(writer, customScalarAdapters, value.id)
      writer.name("uuid")
      StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
      writer.name("firstName")
      StringAdapter.toJson(writer, customScalarAdapters, value.firstName)
      writer.name("fullName")
      StringAdapter.toJson(writer, customScalarAdapters, value.fullName)
      writer.name("name")
      StringAdapter.toJson(writer, customScalarAdapters, value.name)
      ProfilePhotoFragmentImpl_ResponseAdapter.ProfilePhotoFragment.toJson(writer, customScalarAdapters, value.profilePhotoFragment)
    }
  }
}
