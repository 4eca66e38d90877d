/*
 * Converts CategoryPreferenceEnabled to and from a JSON object with the single boolean field
 * "enabled". Reading matches each name against the options table and decodes the value with the
 * boolean adapter. It then checks that the field was actually seen. Writing emits the same single
 * key. Both helpers are built once in the constructor and reused on every call.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CategoryPreferenceEnabledJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryPreferenceEnabled>() {
    private val options: JsonReader.Options = JsonReader.Options.of("enabled")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled",
    )

    override fun fromJson(reader: JsonReader): CategoryPreferenceEnabled {
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here is an error rather than a default value. If the key appears
                // twice, the last value wins.
                0 -> enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown name and its whole value, including any nested object, must both
                    // be consumed so that the next hasNext() starts at a name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Getting here without having seen "enabled" raises a missing-property error, so {} fails
        // while {"enabled":false} yields enabled = false.
        return CategoryPreferenceEnabled(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryPreferenceEnabled?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }

    /**
     * Capacity 47 is the exact length: 21 characters for "GeneratedJsonAdapter(", 25 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("CategoryPreferenceEnabled").append(')') }
}
