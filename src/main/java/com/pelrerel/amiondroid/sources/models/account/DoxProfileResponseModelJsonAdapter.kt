/*
 * Converts DoxProfileResponseModel to and from JSON with Moshi's streaming reader and writer. The
 * constructor fetches one delegate adapter per value type, and fields of the same type share it.
 * fromJson matches each key against a fixed options table by index, gathers values in locals and
 * builds the model at the end. toJson writes every field under the same keys, leaving null output
 * to the writer's null settings. Both methods depend on the index order of options matching the
 * when branches.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * Moshi locates this class by name at runtime, so no code refers to it directly.
 */
@Suppress("unused")
internal class DoxProfileResponseModelJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DoxProfileResponseModel>() {
  /**
   * selectName returns a key's position in this list, so the order must match the when branches in
   * fromJson; for example "account_id" is index 2 and sets accountId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "uuid", "account_id",
      "credentials", "full_name", "roles", "specialty", "verified", "private_info", "registered_at",
      "public_profile_url", "firstname", "lastname", "addr1", "zip", "city", "state", "country")

  /**
   * javaObjectType gives the boxed java.lang.Long, so JSON null can be read as null; id and
   * account_id share this adapter, and the last argument only names the field when a lookup fails.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * Shared by all thirteen string fields.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "uuid")

  /**
   * Builds List<String> as a runtime type because generic arguments are erased, so Moshi picks a
   * list adapter with string elements.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "roles")

  /**
   * Boxed Boolean so that a JSON null for verified reads as null instead of failing.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "verified")

  /**
   * Delegates the nested private_info object to Moshi's adapter for PrivateInfo.
   */
  private val nullablePrivateInfoAdapter: JsonAdapter<PrivateInfo?> = moshi.adapter(PrivateInfo::class.java,
      emptySet(), "privateInfo")

  /**
   * Reads one JSON object; an absent key leaves its local null, and a key given twice keeps the
   * later value because each branch overwrites.
   */
  override fun fromJson(reader: JsonReader): DoxProfileResponseModel {
    var id: Long? = null
    var uuid: String? = null
    var accountId: Long? = null
    var credentials: String? = null
    var fullName: String? = null
    var roles: List<String>? = null
    var specialty: String? = null
    var verified: Boolean? = null
    var privateInfo: PrivateInfo? = null
    var registrationDate: String? = null
    var linkToProfile: String? = null
    var firstname: String? = null
    var lastname: String? = null
    var address: String? = null
    var zip: String? = null
    var city: String? = null
    var state: String? = null
    var country: String? = null
    // beginObject fails if the next token is not an object, such as a bare JSON null.
    reader.beginObject()
    while (reader.hasNext()) {
        // Any key outside options returns -1.
        when (reader.selectName(options)) {
            0 -> id = nullableLongAdapter.fromJson(reader)
            1 -> uuid = nullableStringAdapter.fromJson(reader)
            2 -> accountId = nullableLongAdapter.fromJson(reader)
            3 -> credentials = nullableStringAdapter.fromJson(reader)
            4 -> fullName = nullableStringAdapter.fromJson(reader)
            5 -> roles = nullableListOfStringAdapter.fromJson(reader)
            6 -> specialty = nullableStringAdapter.fromJson(reader)
            7 -> verified = nullableBooleanAdapter.fromJson(reader)
            8 -> privateInfo = nullablePrivateInfoAdapter.fromJson(reader)
            9 -> registrationDate = nullableStringAdapter.fromJson(reader)
            10 -> linkToProfile = nullableStringAdapter.fromJson(reader)
            11 -> firstname = nullableStringAdapter.fromJson(reader)
            12 -> lastname = nullableStringAdapter.fromJson(reader)
            13 -> address = nullableStringAdapter.fromJson(reader)
            14 -> zip = nullableStringAdapter.fromJson(reader)
            15 -> city = nullableStringAdapter.fromJson(reader)
            16 -> state = nullableStringAdapter.fromJson(reader)
            17 -> country = nullableStringAdapter.fromJson(reader)
            -1 -> {
              // Unknown name, skip it.
              reader.skipName()
              // skipName drops the key and skipValue drops its whole value, nested arrays or
              // objects included, so the loop resumes at the next key.
              reader.skipValue()
            }
        }
    }
    // Consumes the closing brace so the caller's reader is positioned after this object.
    reader.endObject()
    // Named arguments keep this call correct even if the constructor's parameters are reordered.
    return DoxProfileResponseModel(
        id = id,
        uuid = uuid,
        accountId = accountId,
        credentials = credentials,
        fullName = fullName,
        roles = roles,
        specialty = specialty,
        verified = verified,
        privateInfo = privateInfo,
        registrationDate = registrationDate,
        linkToProfile = linkToProfile,
        firstname = firstname,
        lastname = lastname,
        address = address,
        zip = zip,
        city = city,
        state = state,
        country = country
    )
  }

  /**
   * Writes the keys in the same order as options, each through the same delegate adapter used for
   * reading.
   */
  override fun toJson(writer: JsonWriter, value_: DoxProfileResponseModel?) {
    // A null model is rejected rather than written as JSON null; nullSafe() wraps this adapter to
    // handle that case.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Each name must be followed by exactly one value, which the delegate adapter below it writes.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("uuid")
    nullableStringAdapter.toJson(writer, value_.uuid)
    writer.name("account_id")
    nullableLongAdapter.toJson(writer, value_.accountId)
    writer.name("credentials")
    nullableStringAdapter.toJson(writer, value_.credentials)
    writer.name("full_name")
    nullableStringAdapter.toJson(writer, value_.fullName)
    writer.name("roles")
    nullableListOfStringAdapter.toJson(writer, value_.roles)
    writer.name("specialty")
    nullableStringAdapter.toJson(writer, value_.specialty)
    writer.name("verified")
    nullableBooleanAdapter.toJson(writer, value_.verified)
    writer.name("private_info")
    nullablePrivateInfoAdapter.toJson(writer, value_.privateInfo)
    writer.name("registered_at")
    nullableStringAdapter.toJson(writer, value_.registrationDate)
    writer.name("public_profile_url")
    nullableStringAdapter.toJson(writer, value_.linkToProfile)
    writer.name("firstname")
    nullableStringAdapter.toJson(writer, value_.firstname)
    writer.name("lastname")
    nullableStringAdapter.toJson(writer, value_.lastname)
    writer.name("addr1")
    nullableStringAdapter.toJson(writer, value_.address)
    writer.name("zip")
    nullableStringAdapter.toJson(writer, value_.zip)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.endObject()
  }

  /**
   * Text shown when the adapter is printed; 51 only presizes the builder.
   */
  override fun toString(): String = buildString(51) {
      append("GeneratedJsonAdapter(").append("DoxProfileResponseModel").append(')')
  }
}
