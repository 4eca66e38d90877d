/*
 * Writes the variables of ProfileQuery as JSON. It only ever writes, so the read direction refuses
 * every call, and toJson adds the profileUuid key only when that Optional is Present.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.present
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.ProfileQuery
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
object ProfileQuery_VariablesAdapter : Adapter<ProfileQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery {
    // Variables are only sent, never parsed, so every read attempt fails with
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery) {
    // Only write the variable when a value was supplied
    if (value.profileUuid is Optional.Present) {
      writer.name("profileUuid")
      // present() unwraps Optional.Present, so a present null is written as JSON null. An absent
      // value produces no key at all.
      NullableStringAdapter.present().toJson(writer, customScalarAdapters, value.profileUuid)
    }
  }
}
