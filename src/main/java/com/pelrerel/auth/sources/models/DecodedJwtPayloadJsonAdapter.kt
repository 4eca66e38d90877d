package com.pelrerel.auth.sources.models

import app.core.JsonAdapter
import core.JsonReader
import core.JsonWriter
import app.core.Moshi
import core.Options
import core.Util

internal class DecodedJwtPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<DecodedJwtPayload>() {
  /**
   * The position of each name here is the branch number matched in fromJson, so reordering this
   * list means reordering those branches too.
   */
  private val options: Options = Options.of(
      "given_name",
      "name",
      "primary_email",
      "profile_photo_url",
      "specialty"
  )

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "givenName"
  )

  /**
   * A key present with a JSON null fails at once; a key absent fails after the loop. Unknown keys
   * are skipped, and a repeated key keeps its last value.
   */
  public override fun fromJson(reader: JsonReader): DecodedJwtPayload {
    var givenName: String? = null
    var name: String? = null
    var primaryEmail: String? = null
    var profilePhotoUrl: String? = null
    var specialty: String? = null
    reader.b()
    while (reader.hasNext()) {
      when (reader.i(options)) {
        0 -> givenName = stringAdapter.fromJson(reader) ?: throw Util.l("givenName",
            "given_name", reader)

        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.l("name", "name", reader)

        2 -> primaryEmail = stringAdapter.fromJson(reader) ?: throw Util.l("primaryEmail",
            "primary_email", reader)

        3 -> profilePhotoUrl = stringAdapter.fromJson(reader) ?:
            throw Util.l("profilePhotoUrl", "profile_photo_url", reader)

        4 -> specialty = stringAdapter.fromJson(reader) ?:
            throw Util.l("specialty", "specialty", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.k()
          reader.skipValue()
        }
      }
    }
    reader.d()
    // Reaching here with any field still null means its key never appeared, which is reported as
    // missing rather than null.
    return DecodedJwtPayload(
        givenName = givenName ?: throw Util.f("givenName", "given_name", reader),
        name = name ?: throw Util.f("name", "name", reader),
        primaryEmail = primaryEmail ?: throw Util.f("primaryEmail", "primary_email",
            reader),
        profilePhotoUrl = profilePhotoUrl ?: throw Util.f("profilePhotoUrl",
            "profile_photo_url", reader),
        specialty = specialty ?: throw Util.f("specialty", "specialty", reader)
    )
  }

  /**
   * A null value is rejected instead of written; keys are written in declaration order.
   */
  public override fun toJson(writer: JsonWriter, value_: DecodedJwtPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.f("given_name")
    stringAdapter.toJson(writer, value_.givenName)
    writer.f("name")
    stringAdapter.toJson(writer, value_.name)
    writer.f("primary_email")
    stringAdapter.toJson(writer, value_.primaryEmail)
    writer.f("profile_photo_url")
    stringAdapter.toJson(writer, value_.profilePhotoUrl)
    writer.f("specialty")
    stringAdapter.toJson(writer, value_.specialty)
    writer.e()
  }

  /**
   * 39 is the exact length of "GeneratedJsonAdapter(DecodedJwtPayload)": 21 + 17 + 1 characters.
   */
  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("DecodedJwtPayload").append(')') }
}
