/*
 * Converts DecodedJwtPayload to and from JSON by hand. fromJson reads keys in any order into local
 * nullable variables and only builds the object once the whole JSON object has been read. toJson
 * always writes all five keys in a fixed order.
 */
package com.pelrerel.auth.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.internal.Util

internal class DecodedJwtPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DecodedJwtPayload>() {
  /**
   * The position of each name here is the index that selectName returns, so the order must match
   * the branches of the when below.
   */
  private val options: Options = Options.of(
      "given_name",
      "name",
      "primary_email",
      "profile_photo_url",
      "specialty"
  )

  /**
   * One String adapter is shared by all five fields, since every property is a String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "givenName"
  )

  /**
   * A repeated key overwrites the earlier value, so the last occurrence wins.
   */
  public override fun fromJson(reader: JsonReader): DecodedJwtPayload {
    var givenName: String? = null
    var name: String? = null
    var primaryEmail: String? = null
    var profilePhotoUrl: String? = null
    var specialty: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A JSON null makes the adapter return null, which becomes a JsonDataException naming both
      // the Kotlin property and the JSON key.
      when (reader.selectName(options)) {
        0 -> givenName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("givenName",
            "given_name", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)

        2 -> primaryEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryEmail",
            "primary_email", reader)

        3 -> profilePhotoUrl = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("profilePhotoUrl", "profile_photo_url", reader)

        4 -> specialty = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("specialty", "specialty", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The unknown value is skipped whole, including any nested object or array, so the loop
          // resumes at the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Any key that never appeared is still null here and raises a missing-property error, so all
    // five keys are required.
    return DecodedJwtPayload(
        givenName = givenName ?: throw Util.missingProperty("givenName", "given_name", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        primaryEmail = primaryEmail ?: throw Util.missingProperty("primaryEmail", "primary_email",
            reader),
        profilePhotoUrl = profilePhotoUrl ?: throw Util.missingProperty("profilePhotoUrl",
            "profile_photo_url", reader),
        specialty = specialty ?: throw Util.missingProperty("specialty", "specialty", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DecodedJwtPayload?) {
    // This adapter rejects a null value; writing a nullable value needs the nullSafe wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("given_name")
    stringAdapter.toJson(writer, value_.givenName)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("primary_email")
    stringAdapter.toJson(writer, value_.primaryEmail)
    writer.name("profile_photo_url")
    stringAdapter.toJson(writer, value_.profilePhotoUrl)
    writer.name("specialty")
    stringAdapter.toJson(writer, value_.specialty)
    writer.endObject()
  }

  /**
   * The capacity of 39 is the exact length of the result: 21 characters for the prefix, 17 for the
   * type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DecodedJwtPayload").append(')') }
}
