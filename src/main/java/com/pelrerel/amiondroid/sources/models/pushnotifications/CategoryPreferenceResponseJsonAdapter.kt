/*
 * Converts CategoryPreferenceResponse to and from JSON with two optional fields. Names are matched
 * by their position in the options table, with "group" at 0 and "categories" at 1. Each value is
 * handed to the adapter for its type, and the list adapter decodes every element as a
 * CategoryResponse object. No field is required, so a missing key or a JSON null leaves that
 * property null.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CategoryPreferenceResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryPreferenceResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("group", "categories")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "group",
    )

    /**
     * Builds the List<CategoryResponse> type at runtime so Moshi can find the element adapter; a
     * bare List class would carry no element type.
     */
    private val nullableListOfCategoryResponseAdapter: JsonAdapter<List<CategoryResponse>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, CategoryResponse::class.java),
        emptySet(),
        "categories",)

    override fun fromJson(reader: JsonReader): CategoryPreferenceResponse {
        var group: String? = null
        var categories: List<CategoryResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> group = nullableStringAdapter.fromJson(reader)
                1 -> categories = nullableListOfCategoryResponseAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryPreferenceResponse(
            group = group,
            categories = categories,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryPreferenceResponse?) {
        if (value_ == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group")
        // Moshi's JsonWriter drops a name whose value is null unless serializeNulls is on, so a
        // null group or null categories are normally left out of the output.
        nullableStringAdapter.toJson(writer, value_.group)
        writer.name("categories")
        nullableListOfCategoryResponseAdapter.toJson(writer, value_.categories)
        writer.endObject()
    }

    /**
     * Capacity 48 is 21 characters for the prefix, 26 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("CategoryPreferenceResponse").append(')') }
}
