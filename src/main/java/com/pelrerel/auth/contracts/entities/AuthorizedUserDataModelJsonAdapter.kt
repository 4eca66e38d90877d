package com.pelrerel.auth.contracts.entities

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.`internal`.Util
import java.lang.reflect.Constructor

class AuthorizedUserDataModelJsonAdapter(moshi: Moshi) : JsonAdapter<AuthorizedUserDataModel>() {
  /**
   * Names are matched by position, so the order here must match the indexes in fromJson's when
   * branches and the mask bits.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("accountId",
      "userId", "profileUuid", "email", "verified", "permissions", "roles", "scopes", "profilePhotoUrl",
      "credentials")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "accountId")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "profileUuid")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "verified")

  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "permissions")

  private val listOfStringAdapter: JsonAdapter<List<String>> = moshi.adapter(Types.newParameterizedType(List::class.java,
      String::class.java), emptySet(), "roles")

  @Volatile
  private var constructorRef: Constructor<AuthorizedUserDataModel>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AuthorizedUserDataModel)"

  override fun fromJson(reader: JsonReader): AuthorizedUserDataModel {
    var accountId: Int = 0
    var userId: Int = 0
    var profileUuid: String? = null
    var email: String? = null
    var verified: Boolean = false
    var permissions: List<String>? = null
    var roles: List<String>? = null
    var scopes: List<String>? = null
    var profilePhotoUrl: String? = null
    var credentials: String? = null
    // Starts with every bit set; bit n is cleared when the field at options index n is read, and
    // set bits mark fields to fill with defaults.
    var mask0: Int = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are ignored rather than rejected, so extra server fields do not break
          // parsing.
          reader.skipValue()
        }
        0 -> {
          // accountId was null but it is not marked with @Nullable, report an error.
          accountId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accountId", "accountId", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          // userId was null but it is not marked with @Nullable, report an error.
          userId = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId", "userId", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          // profileUuid was null but it is not marked with @Nullable, report an error.
          profileUuid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profileUuid",
              "profileUuid", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 4.inv()
        }
        3 -> {
          // email was null but it is not marked with @Nullable, report an error.
          email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("email", "email", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 8.inv()
        }
        4 -> {
          // verified was null but it is not marked with @Nullable, report an error.
          verified = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verified", "verified",
              reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 16.inv()
        }
        5 -> {
          // permissions is nullable, so a null value is kept as is.
          permissions = nullableListOfStringAdapter.fromJson(reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 32.inv()
        }
        6 -> {
          // roles was null but it is not marked with @Nullable, report an error.
          roles = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roles", "roles", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 64.inv()
        }
        7 -> {
          // scopes was null but it is not marked with @Nullable, report an error.
          scopes = listOfStringAdapter.fromJson(reader) ?:
              throw Util.unexpectedNull("scopes", "scopes", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 128.inv()
        }
        8 -> {
          // profilePhotoUrl was null but it is not marked with @Nullable, report an error.
          profilePhotoUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("profilePhotoUrl",
              "profilePhotoUrl", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 256.inv()
        }
        9 -> {
          // credentials was null but it is not marked with @Nullable, report an error.
          credentials = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("credentials",
              "credentials", reader)
          // Explicitly clear bit mask for this field
          mask0 = mask0 and 512.inv()
        }
      }
    }
    reader.endObject()
    // All ten low bits cleared means every field was present, so the primary constructor can be
    // called directly; -1024 is -1 with bits 0 to 9 cleared.
    if (mask0 == -1024) {
      return AuthorizedUserDataModel(
        accountId = accountId,
        userId = userId,
        profileUuid = profileUuid as String,
        email = email as String,
        verified = verified,
        permissions = permissions,
        roles = roles as List<String>,
        scopes = scopes as List<String>,
        profilePhotoUrl = profilePhotoUrl as String,
        credentials = credentials as String
      )
    } else {
      // default constructor.
      var constructor: Constructor<AuthorizedUserDataModel>? = this.constructorRef
      // Reflection lookup runs only once per adapter; the result is cached in a volatile field so
      // other threads see it, and a repeated lookup by a racing thread is harmless.
      if (constructor == null) {
        // Look up the constructor that fills in the default values for missing fields.
        constructor = AuthorizedUserDataModel::class.java.getDeclaredConstructor(Int::class.java,
            Int::class.java, String::class.java, String::class.java, Boolean::class.java,
            List::class.java, List::class.java, List::class.java,
            String::class.java, String::class.java, Int::class.java, Util.DEFAULT_CONSTRUCTOR_MARKER)
        this.constructorRef = constructor
      }
      // The last two arguments are the mask, which tells the synthetic constructor which
      // parameters to replace with defaults, and the marker slot, passed as null.
      return constructor.newInstance(
          accountId,
          userId,
          profileUuid,
          email,
          verified,
          permissions,
          roles,
          scopes,
          profilePhotoUrl,
          credentials,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: AuthorizedUserDataModel?) {
    // Only non-null values are accepted; nullable use needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("accountId")
    intAdapter.toJson(writer, value.accountId)
    writer.name("userId")
    intAdapter.toJson(writer, value.userId)
    writer.name("profileUuid")
    stringAdapter.toJson(writer, value.profileUuid)
    writer.name("email")
    stringAdapter.toJson(writer, value.email)
    writer.name("verified")
    booleanAdapter.toJson(writer, value.verified)
    writer.name("permissions")
    // Writes a JSON null when permissions is null; every other field is always written with a
    // value.
    nullableListOfStringAdapter.toJson(writer, value.permissions)
    writer.name("roles")
    listOfStringAdapter.toJson(writer, value.roles)
    writer.name("scopes")
    listOfStringAdapter.toJson(writer, value.scopes)
    writer.name("profilePhotoUrl")
    stringAdapter.toJson(writer, value.profilePhotoUrl)
    writer.name("credentials")
    stringAdapter.toJson(writer, value.credentials)
    writer.endObject()
  }
}
