/*
 * Converts between JSON objects and IntrospectionResponse.User values with Moshi, reading
 * snake_case keys into the User constructor and writing them back out in a fixed order. fromJson
 * gathers every member into locals. It rejects an explicit null for a non-null property as soon as
 * it is read, and reports absent required members only after the whole object is consumed. A bit
 * mask records whether primary_email, pending_profile_photo_url and credentials appeared. When all
 * three did, the constructor is called directly; otherwise a reflectively found default-argument
 * constructor fills the gaps and is cached for later calls.
 */
package com.pelrerel.auth.sources.models

import androidx.compose.runtime.internal.StabilityInferred
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

@StabilityInferred(parameters = 0)
class IntrospectionResponse_UserJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<IntrospectionResponse.User>() {
  /**
   * Positions in this list are the indexes selectName returns below, so adding or reordering a key
   * means renumbering the when branches to match.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "profile_id",
      "profile_uuid", "emails", "primary_email", "roles", "verified", "profile_photo_url",
      "pending_profile_photo_url", "credentials")

  /**
   * Each adapter is resolved once from the supplied Moshi and reused by both fromJson and toJson
   * for every member of that type, e.g. intAdapter serves both id and profile_id.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  private val stringListAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "emails")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "verified")

  /**
   * Unlike stringAdapter, this adapter lets a JSON null through, which is how
   * pending_profile_photo_url and credentials may end up null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "pendingProfilePhotoUrl")

  @Volatile
  private var constructorCache: Constructor<IntrospectionResponse.User>? = null

  override fun fromJson(reader: JsonReader): IntrospectionResponse.User {
    // Always in local state, deferring all reads until we return
    var id: Int? = null
    var uuid: String? = null
    var profileId: Int? = null
    var profileUuid: String? = null
    var emails: List<String>? = null
    var primaryEmail: String? = null
    var roles: List<String>? = null
    var verified: Boolean? = null
    var currentProfilePhotoUrl: String? = null
    var pendingProfilePhotoUrl: String? = null
    var credentials: String? = null
    // Starts with all 32 bits set, and each defaulted member that is present clears the bit at its
    // constructor parameter position: bit 5 for primaryEmail, 9 for pendingProfilePhotoUrl and 10
    // for credentials. A bit still set tells the default-argument constructor to use that
    // parameter's default.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A JSON null on a non-null property fails at once here, naming both the Kotlin property
        // and the JSON key; an absent key is reported only after endObject.
        0 -> id = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        1 -> uuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("uuid", "uuid", reader)
        2 -> profileId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileId",
            "profile_id", reader)

        3 -> profileUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUuid",
            "profile_uuid", reader)

        4 -> emails = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("emails",
            "emails", reader)

        5 -> {
          primaryEmail = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("primaryEmail",
              "primary_email", reader)
          // The bit is cleared only after a non-null value is stored, so a cleared bit 5
          // guarantees primaryEmail is non-null for the cast in the direct branch.
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        6 -> roles = stringListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles",
            "roles", reader)

        7 -> verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified",
            "verified", reader)

        8 -> currentProfilePhotoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("currentProfilePhotoUrl",
            "profile_photo_url", reader)

        9 -> {
          pendingProfilePhotoUrl = nullableStringAdapter.fromJson(reader)
          // A JSON null still counts as present: the bit is cleared and null is passed instead of
          // the default.
          mask0 = mask0 and 0xfffffdff.toInt()
        }
        10 -> {
          credentials = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffbff.toInt()
        }
      }
    }
    reader.endObject()
    // 0xfffff9df is -1 with bits 5, 9 and 10 cleared, meaning all three defaulted members were
    // seen. For example, a body without credentials leaves mask0 at 0xfffffddf, which differs, so
    // the reflective branch runs with bit 10 set and credentials takes its default.
    return if (mask0 == 0xfffff9df.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      IntrospectionResponse.User(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        uuid = uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        profileId = profileId ?: throw Util.missingProperty("profileId", "profile_id", reader),
        profileUuid = profileUuid ?: throw Util.missingProperty("profileUuid", "profile_uuid",
            reader),
        emails = emails ?: throw Util.missingProperty("emails", "emails", reader),
        primaryEmail = primaryEmail as String,
        roles = roles ?: throw Util.missingProperty("roles", "roles", reader),
        verified = verified ?: throw Util.missingProperty("verified", "verified", reader),
        currentProfilePhotoUrl = currentProfilePhotoUrl ?: throw
            Util.missingProperty("currentProfilePhotoUrl", "profile_photo_url", reader),
        pendingProfilePhotoUrl = pendingProfilePhotoUrl,
        credentials = credentials
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor: Constructor<IntrospectionResponse.User> =
          this.constructorCache ?:
          IntrospectionResponse.User::class.java.getDeclaredConstructor(Int::class.javaPrimitiveType,
          String::class.java, Int::class.javaPrimitiveType, String::class.java, List::class.java,
          String::class.java, List::class.java, Boolean::class.javaPrimitiveType, String::class.java,
          String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorCache = it
        }
      // Arguments follow the constructor's parameter order, then the mask and a null marker.
      // Absent defaulted members are passed as null and replaced with defaults by the synthetic
      // constructor according to their mask bits.
      localConstructor.newInstance(
        id ?: throw Util.missingProperty("id", "id", reader),
        uuid ?: throw Util.missingProperty("uuid", "uuid", reader),
        profileId ?: throw Util.missingProperty("profileId", "profile_id", reader),
        profileUuid ?: throw Util.missingProperty("profileUuid", "profile_uuid", reader),
        emails ?: throw Util.missingProperty("emails", "emails", reader),
        primaryEmail,
        roles ?: throw Util.missingProperty("roles", "roles", reader),
        verified ?: throw Util.missingProperty("verified", "verified", reader),
        currentProfilePhotoUrl ?: throw Util.missingProperty("currentProfilePhotoUrl",
            "profile_photo_url", reader),
        pendingProfilePhotoUrl,
        credentials,
        mask0,
        /* DefaultConstructorMarker */ null)
    }
  }

  /**
   * Every property is written, including the two nullable ones when null; whether those nulls
   * appear in the output depends on the writer's serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: IntrospectionResponse.User?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    intAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    stringAdapter.toJson(writer, value_.uuid)
    writer.name("profile_id")
    intAdapter.toJson(writer, value_.profileId)
    writer.name("profile_uuid")
    stringAdapter.toJson(writer, value_.profileUuid)
    writer.name("emails")
    stringListAdapter.toJson(writer, value_.emails)
    writer.name("primary_email")
    stringAdapter.toJson(writer, value_.primaryEmail)
    writer.name("roles")
    stringListAdapter.toJson(writer, value_.roles)
    writer.name("verified")
    booleanAdapter.toJson(writer, value_.verified)
    writer.name("profile_photo_url")
    stringAdapter.toJson(writer, value_.currentProfilePhotoUrl)
    writer.name("pending_profile_photo_url")
    nullableStringAdapter.toJson(writer, value_.pendingProfilePhotoUrl)
    writer.name("credentials")
    nullableStringAdapter.toJson(writer, value_.credentials)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("IntrospectionResponse.User").append(')') }
}
