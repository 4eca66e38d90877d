/*
 * Reads and writes SubscriptionResponse as a flat JSON object, using one shared nullable adapter
 * per value type (Long, String, Boolean) taken from Moshi at construction. fromJson collects each
 * field into a local and builds the data class once the object ends. toJson writes all seven keys
 * in a fixed order.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

internal class SubscriptionResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubscriptionResponse>() {
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("SubscriptionResponse").append(')')
    }

  /**
   * The position of each name here is the branch number used in fromJson, so reordering this list
   * means renumbering those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "token", "alias_id",
      "application", "user_agent", "enabled", "mutedUntil")

  /**
   * javaObjectType asks for the boxed Long adapter, so a JSON null comes back as null rather than
   * failing as a primitive long would.
   */
  private val nullableLongAdapter: JsonAdapter<Long?> =
      moshi.adapter(Long::class.javaObjectType, emptySet(), "id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "token")

  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
      moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabled")

  override fun fromJson(reader: JsonReader): SubscriptionResponse {
    var id: Long? = null
    var token: String? = null
    var aliasId: String? = null
    var application: String? = null
    var userAgent: String? = null
    var enabled: Boolean? = null
    var mutedUntil: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName consumes a matched name and returns its index. On -1 the name is still pending,
      // so both it and its value are skipped. No field is required, so a missing or null key
      // leaves that property null. For example, {"id":5} gives id 5 and null for every other
      // field.
      when (reader.selectName(options)) {
        0 -> id = nullableLongAdapter.fromJson(reader)
        1 -> token = nullableStringAdapter.fromJson(reader)
        2 -> aliasId = nullableStringAdapter.fromJson(reader)
        3 -> application = nullableStringAdapter.fromJson(reader)
        4 -> userAgent = nullableStringAdapter.fromJson(reader)
        5 -> enabled = nullableBooleanAdapter.fromJson(reader)
        6 -> mutedUntil = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubscriptionResponse(
        id = id,
        token = token,
        aliasId = aliasId,
        application = application,
        userAgent = userAgent,
        enabled = enabled,
        mutedUntil = mutedUntil
    )
  }

  /**
   * Nothing is omitted on purpose: each property is written under its JSON key, and null values go
   * through the writer's own null handling, which depends on its serializeNulls setting.
   */
  override fun toJson(writer: JsonWriter, value_: SubscriptionResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    nullableLongAdapter.toJson(writer, value_.id)
    writer.name("token")
    nullableStringAdapter.toJson(writer, value_.token)
    writer.name("alias_id")
    nullableStringAdapter.toJson(writer, value_.aliasId)
    writer.name("application")
    nullableStringAdapter.toJson(writer, value_.application)
    writer.name("user_agent")
    nullableStringAdapter.toJson(writer, value_.userAgent)
    writer.name("enabled")
    nullableBooleanAdapter.toJson(writer, value_.enabled)
    writer.name("mutedUntil")
    nullableStringAdapter.toJson(writer, value_.mutedUntil)
    writer.endObject()
  }
}
