/*
 * Converts OpenWithPost to and from a JSON object with one required string key, "open_with".
 * Reading loops over the object's names, stores the last "open_with" string and skips unknown
 * names together with their values. Only after endObject does it check that the key was present.
 * Writing emits just that key through the String adapter taken from Moshi.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

class OpenWithPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OpenWithPost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("open_with")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
        emptySet(), "openWith")

    override fun fromJson(reader: JsonReader): OpenWithPost {
        var openWith: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A later duplicate "open_with" overwrites an earlier one, because each match
                    // reassigns the local.
                    openWith = stringAdapter.fromJson(reader)
                    if (openWith == null) {
                        throw unexpectedNull("openWith", "open_with", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Input such as {"other": 1} arrives here with openWith still null and fails as a missing
        // property.
        return OpenWithPost(
            openWith = openWith ?: throw missingProperty("openWith", "open_with", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: OpenWithPost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("open_with")
        stringAdapter.toJson(writer, value_.openWith)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "OpenWithPost" + ")"
}
