package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.ProfileQuery
import app.core.CommonAdapters
import app.core.CustomScalarAdapters
import app.core.PresentValue

@Suppress("UNCHECKED_CAST", "USELESS_CAST")
object ProfileQuery_VariablesAdapter : Adapter<ProfileQuery> {
  /**
   * This adapter only serializes variables; any attempt to read one back throws.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProfileQuery {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ProfileQuery) {
    // Only write the variable when a value was supplied
    if (value.profileUuid is PresentValue) {
      writer.name("profileUuid")
      // The optional wrapper unwraps the present value, and the inner nullable adapter allows the
      // supplied value itself to be null.
      CommonAdapters.optionalAdapter(CommonAdapters.nullableStringAdapter).toJson(writer, customScalarAdapters, value.profileUuid)
    }
  }
}
