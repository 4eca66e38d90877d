/*
 * Converts a single staff entry between JSON and StaffsResponse.StaffResponse using Moshi's
 * streaming API. Three shared adapters cover the field types: boxed Long, String and boxed
 * Boolean, so each property can come back null. fromJson matches keys against a fixed option list
 * and fills local variables as the keys arrive, in any order. It builds the record once the object
 * ends. toJson emits all fourteen keys in declaration order.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class StaffsResponse_StaffResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<StaffsResponse.StaffResponse>() {
  /**
   * selectName returns a key's index in this list, and the when branches in fromJson use these
   * exact indexes, so adding or reordering a key means updating both places.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "email", "name", "pager",
      "phone", "staff_type", "messaging_enabled", "account_username", "pelrerel_account_id",
      "pelrerel_picture_url", "pelrerel_profile_photo_url", "pelrerel_profile_url",
      "pelrerel_user_uuid", "pelrerel_user_name")

  /**
   * Shared by id and pelrerel_account_id; the boxed Java type lets a JSON null decode to null
   * instead of failing.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType,
      emptySet(), "id")

  /**
   * One adapter serves all eleven string properties.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "email")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "messagingEnabled")

  override fun toJson(writer: JsonWriter, value: StaffsResponse.StaffResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    // A null property goes through its adapter as a JSON null, so the writer's serializeNulls
    // setting decides whether that key appears at all.
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value.id)
    writer.name("email")
    nullableStringAdapter.toJson(writer, value.email)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("pager")
    nullableStringAdapter.toJson(writer, value.pager)
    writer.name("phone")
    nullableStringAdapter.toJson(writer, value.phone)
    writer.name("staff_type")
    nullableStringAdapter.toJson(writer, value.staffType)
    writer.name("messaging_enabled")
    nullableBooleanAdapter.toJson(writer, value.messagingEnabled)
    writer.name("account_username")
    nullableStringAdapter.toJson(writer, value.accountUserName)
    writer.name("pelrerel_account_id")
    nullableLongAdapter.toJson(writer, value.accountId)
    writer.name("pelrerel_picture_url")
    nullableStringAdapter.toJson(writer, value.pictureUrl)
    writer.name("pelrerel_profile_photo_url")
    nullableStringAdapter.toJson(writer, value.profilePhoto)
    writer.name("pelrerel_profile_url")
    nullableStringAdapter.toJson(writer, value.profileUrl)
    writer.name("pelrerel_user_uuid")
    nullableStringAdapter.toJson(writer, value.userUuid)
    writer.name("pelrerel_user_name")
    nullableStringAdapter.toJson(writer, value.userName)
    writer.endObject()
  }

  /**
   * Each local stays null unless its key is present, and a key seen twice keeps its last value.
   */
  override fun fromJson(reader: JsonReader): StaffsResponse.StaffResponse {
    var id: Long? = null
    var email: String? = null
    var name: String? = null
    var pager: String? = null
    var phone: String? = null
    var staffType: String? = null
    var messagingEnabled: Boolean? = null
    var accountUserName: String? = null
    var accountId: Long? = null
    var pictureUrl: String? = null
    var profilePhoto: String? = null
    var profileUrl: String? = null
    var userUuid: String? = null
    var userName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // For example, {"id":7,"staff_type":"x","foo":true} selects 0, then 5, then -1 for foo,
      // giving id 7, staffType "x" and null for every other property.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> email = nullableStringAdapter.fromJson(reader)
        2 -> name = nullableStringAdapter.fromJson(reader)
        3 -> pager = nullableStringAdapter.fromJson(reader)
        4 -> phone = nullableStringAdapter.fromJson(reader)
        5 -> staffType = nullableStringAdapter.fromJson(reader)
        6 -> messagingEnabled = nullableBooleanAdapter.fromJson(reader)
        7 -> accountUserName = nullableStringAdapter.fromJson(reader)
        8 -> accountId = nullableLongAdapter.fromJson(reader)
        9 -> pictureUrl = nullableStringAdapter.fromJson(reader)
        10 -> profilePhoto = nullableStringAdapter.fromJson(reader)
        11 -> profileUrl = nullableStringAdapter.fromJson(reader)
        12 -> userUuid = nullableStringAdapter.fromJson(reader)
        13 -> userName = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the unknown name and its value leaves the reader positioned at the next
          // key.
          reader.skipValue()
        }
      }
    }
    // Consuming the closing brace leaves the reader just past this object, so a caller such as the
    // list adapter for items can go on to the next element.
    reader.endObject()
    return StaffsResponse.StaffResponse(
        id = id,
        email = email,
        name = name,
        pager = pager,
        phone = phone,
        staffType = staffType,
        messagingEnabled = messagingEnabled,
        accountUserName = accountUserName,
        accountId = accountId,
        pictureUrl = pictureUrl,
        profilePhoto = profilePhoto,
        profileUrl = profileUrl,
        userUuid = userUuid,
        userName = userName
    )
  }

  /**
   * The capacity of 50 matches the built length: 21 characters for the prefix with its
   * parenthesis, 28 for the type name and 1 for the closing parenthesis.
   */
  public override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("StaffsResponse.StaffResponse").append(')') }
}
