/*
 * Converts between a JSON object and SegmentKeysResponse for Moshi, holding one required string
 * under the key "android-amion". fromJson walks the object's names through the options table,
 * keeps the value of the one known key and skips the rest, then builds the response. toJson writes
 * that single key back.
 */
package com.pelrerel.amiondroid.sources.models

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class SegmentKeysResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentKeysResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("android-amion")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "androidAmion")

    override fun fromJson(reader: JsonReader): SegmentKeysResponse {
        var androidAmion: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    androidAmion = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected here, while an absent key is rejected only
                    // after the loop ends.
                    if (androidAmion == null) {
                        throw Util.unexpectedNull("androidAmion", "android-amion", reader)
                    }
                }
                -1 -> {
                    // selectName consumes nothing when it returns -1, so the unknown name and then
                    // its value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentKeysResponse(
            androidAmion = androidAmion ?: throw Util.missingProperty("androidAmion", "android-amion", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentKeysResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("android-amion")
        stringAdapter.toJson(writer, value_.androidAmion)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SegmentKeysResponse)"
}
