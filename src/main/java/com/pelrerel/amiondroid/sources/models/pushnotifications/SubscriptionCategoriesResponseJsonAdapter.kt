/*
 * Converts SubscriptionCategoriesResponse to and from a JSON object with the optional key
 * "category_preferences". A Moshi adapter for List<CategoryPreferenceResponse> handles the list's
 * elements. Unlike the required-field adapters beside it, fromJson accepts both a missing key and
 * an explicit null and leaves the property null in either case. It raises no missing or null error
 * for this key.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubscriptionCategoriesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SubscriptionCategoriesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("category_preferences")

    /**
     * The parameterized type gives Moshi the element type, which a plain List class would not
     * carry.
     */
    private val nullableListOfCategoryPreferenceResponseAdapter:
            JsonAdapter<List<CategoryPreferenceResponse>?> =
        moshi.adapter<List<CategoryPreferenceResponse>?>(Types.newParameterizedType(List::class.java,
            CategoryPreferenceResponse::class.java), emptySet(), "categoryPreferences")

    override fun fromJson(reader: JsonReader): SubscriptionCategoriesResponse {
        var categoryPreferences: List<CategoryPreferenceResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here: a JSON null stores null, and a repeated key
                    // overwrites the earlier list.
                    categoryPreferences =
                        nullableListOfCategoryPreferenceResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SubscriptionCategoriesResponse(
            categoryPreferences = categoryPreferences
        )
    }

    override fun toJson(writer: JsonWriter, value_: SubscriptionCategoriesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("category_preferences")
        // A null property is handed to the list adapter unchanged.
        nullableListOfCategoryPreferenceResponseAdapter.toJson(writer, value_.categoryPreferences)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(" + "SubscriptionCategoriesResponse" +
            ")"
}
