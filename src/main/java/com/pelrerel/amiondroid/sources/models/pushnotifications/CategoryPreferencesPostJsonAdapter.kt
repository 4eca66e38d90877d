/*
 * Converts CategoryPreferencesPost to and from a JSON object whose single key
 * "category_preferences" holds a map from string keys to {"enabled": ...} objects. The map adapter
 * is looked up once from Moshi with the full parameterized type and does all the per-entry work.
 * This adapter handles only the outer object and checks that the key is present and non-null.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CategoryPreferencesPostJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryPreferencesPost>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_preferences")

    /**
     * The label passed here is the Kotlin property name, while the JSON key in options is
     * "category_preferences". The error calls below cite both names.
     */
    private val mapOfStringCategoryPreferenceEnabledAdapter:
            JsonAdapter<Map<String, CategoryPreferenceEnabled>> = moshi.adapter(Types.newParameterizedType(Map::class.java,
        String::class.java, CategoryPreferenceEnabled::class.java),
        emptySet(),
        "categoryPreferences")

    override fun fromJson(reader: JsonReader): CategoryPreferencesPost {
        var categoryPreferences: Map<String, CategoryPreferenceEnabled>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // For {"category_preferences":{"a":{"enabled":true}}} this yields a map with the
                // one entry a -> enabled = true. A null map raises an unexpected-null error, and a
                // repeated key replaces the earlier value.
                0 -> categoryPreferences = mapOfStringCategoryPreferenceEnabledAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("categoryPreferences", "category_preferences",
                    reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty map {} is accepted here; only a missing key fails.
        return CategoryPreferencesPost(
            categoryPreferences = categoryPreferences ?: throw Util.missingProperty("categoryPreferences",
                "category_preferences", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryPreferencesPost?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("category_preferences")
        mapOfStringCategoryPreferenceEnabledAdapter.toJson(writer, value_.categoryPreferences)
        writer.endObject()
    }

    /**
     * Capacity 45 is 21 characters for the prefix, 23 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
            append("GeneratedJsonAdapter(").append("CategoryPreferencesPost").append(')') }
}
