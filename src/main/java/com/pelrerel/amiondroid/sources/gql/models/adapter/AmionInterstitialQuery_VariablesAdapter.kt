/*
 * Writes the variables of AmionInterstitialQuery as JSON, with toJson emitting only the uuid value
 * as a string under the key uuid. Reading variables back from JSON is not supported, so fromJson
 * always throws.
 */
@file:Suppress("NAME_SHADOWING", "UNUSED_ANONYMOUS_PARAMETER", "LocalVariableName",
    "RemoveExplicitTypeArguments", "NestedLambdaShadowedImplicitParameter", "PropertyName",
    "RedundantVisibilityModifier", "RedundantUnitReturnType", "RemoveRedundantQualifierName",
    "UNUSED_PARAMETER", "unused", "USELESS_CAST")

package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.pelrerel.amiondroid.sources.gql.models.AmionInterstitialQuery

object AmionInterstitialQuery_VariablesAdapter : Adapter<AmionInterstitialQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters): AmionInterstitialQuery {
    // This adapter only serializes variables, so any attempt to parse them throws an
    // IllegalStateException.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(
    writer: com.apollographql.apollo3.api.json.JsonWriter,
    customScalarAdapters: com.apollographql.apollo3.api.CustomScalarAdapters,
    `value`: AmionInterstitialQuery,
  ) {
    // uuid is written with the non-null StringAdapter, so the query always sends it as a plain
    // string.
    writer.name("uuid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uuid)
  }
}
