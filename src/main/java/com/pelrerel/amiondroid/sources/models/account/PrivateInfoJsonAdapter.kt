/*
 * Converts PrivateInfo to and from a JSON object whose only key is private_line_email_address. It
 * hands the string value to a nullable String adapter obtained from Moshi. Reading fills a local
 * variable as names match and builds the model once the object closes. Writing always emits the
 * key, even when the address is null.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * NOTE: This file was auto generated.
 */

@Suppress("unused")
class PrivateInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PrivateInfo>() {

    private val options: JsonReader.Options =
            JsonReader.Options.of("private_line_email_address")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "privateLineEmailAddress")

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(").append("PrivateInfo").append(')')
    }

    override fun fromJson(reader: JsonReader): PrivateInfo {
        var privateLineEmailAddress: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for the one known key and -1 for anything else. If the key
            // repeats, the last value read wins. If it is absent, the address stays null.
            when (reader.selectName(options)) {
                0 -> privateLineEmailAddress = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PrivateInfo(
                privateLineEmailAddress = privateLineEmailAddress
        )
    }

    override fun toJson(writer: JsonWriter, value: PrivateInfo?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("private_line_email_address")
        nullableStringAdapter.toJson(writer, value.privateLineEmailAddress)
        writer.endObject()
    }
}
