/*
 * Converts SupportRequestWrapper.SupportRequester to and from a JSON object that holds a single
 * required String key, name, using a String adapter obtained from the Moshi instance.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class SupportRequestWrapper_SupportRequesterJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportRequestWrapper.SupportRequester>() {

    private val options = JsonReader.Options.of(
        "name"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * For example, {"name": "X", "id": 7} yields a requester named X with id skipped, while {} or
     * {"name": null} throws.
     */
    override fun fromJson(reader: JsonReader): SupportRequestWrapper.SupportRequester {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "name",
                            "name",
                            reader
                        )
                }
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // name is required: with no name key the call ends in a missing-property error after the
        // object is closed.
        return SupportRequestWrapper.SupportRequester(
            name = name
                ?: throw Util.missingProperty(
                    "name",
                    "name",
                    reader
                )
        )
    }

    /**
     * Writes {"name": ...}; a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: SupportRequestWrapper.SupportRequester?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupportRequestWrapper.SupportRequester)"
}
