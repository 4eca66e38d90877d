/*
 * Reads and writes Ads_ChannelEnum as a bare JSON string. Decoding hands the raw text to
 * safeValueOf, and encoding writes rawValue back.
 */
package com.pelrerel.amiondroid.sources.gql.models.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.type.Ads_ChannelEnum
import com.apollographql.apollo3.api.CustomScalarAdapters

public object Ads_ChannelEnum_ResponseAdapter : Adapter<Ads_ChannelEnum> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Ads_ChannelEnum {
        // Only non-null values are accepted here, because the !! throws NullPointerException when
        // no string is returned.
        val rawValue = reader.nextString()!!
        return Ads_ChannelEnum.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Ads_ChannelEnum
    ) {
        writer.value(value.rawValue)
    }
}
