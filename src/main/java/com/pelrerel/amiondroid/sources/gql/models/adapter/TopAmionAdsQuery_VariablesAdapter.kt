/*
 * Writes the variables of TopAmionAdsQuery, which consist of the single channel value, converted
 * through the enum adapter. Reading variables back is not supported.
 */
package com.pelrerel.amiondroid.sources.gql.models.adapter

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.TopAmionAdsQuery
import com.pelrerel.amiondroid.sources.gql.models.type.adapter.Ads_ChannelEnum_ResponseAdapter

object TopAmionAdsQuery_VariablesAdapter : Adapter<TopAmionAdsQuery> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TopAmionAdsQuery {
    // fromJson always throws, because variables are only ever written.
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: TopAmionAdsQuery) {
    // The channel value goes under the key channel, converted to its JSON form by the enum
    // adapter.
    writer.name("channel")
    Ads_ChannelEnum_ResponseAdapter.toJson(writer, customScalarAdapters, value.channel)
  }
}
