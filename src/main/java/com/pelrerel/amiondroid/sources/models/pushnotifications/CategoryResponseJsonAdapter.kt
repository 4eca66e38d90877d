/*
 * Converts CategoryResponse to and from a JSON object with six optional fields. fromJson keeps one
 * local per field and fills it when selectName matches a name, skipping anything else. It builds
 * the object only after endObject succeeds. toJson writes the six keys back in the same order. Two
 * adapters cover all the fields: one for nullable strings and one for the nullable boolean.
 */
package com.pelrerel.amiondroid.sources.models.pushnotifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CategoryResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CategoryResponse>() {
    /**
     * Positions here must match the when branches in fromJson: id 0, name 1, enabled 2, sound 3,
     * title 4, description 5. Reordering one without the other sends values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "enabled", "sound", "title", "description")

    /**
     * Shared by all five string fields, even though its lookup is labelled "id".
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "id",
    )

    /**
     * The boxed Boolean type lets a JSON null decode to null instead of failing, unlike the
     * primitive lookup in CategoryPreferenceEnabledJsonAdapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "enabled",
    )

    override fun fromJson(reader: JsonReader): CategoryResponse {
        var id: String? = null
        var name: String? = null
        var enabled: Boolean? = null
        var sound: String? = null
        var title: String? = null
        var description: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> id = nullableStringAdapter.fromJson(reader)
                1 -> name = nullableStringAdapter.fromJson(reader)
                // A missing "enabled" key leaves null, not false, so the two cases stay distinct.
                2 -> enabled = nullableBooleanAdapter.fromJson(reader)
                3 -> sound = nullableStringAdapter.fromJson(reader)
                4 -> title = nullableStringAdapter.fromJson(reader)
                5 -> description = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CategoryResponse(
            id = id,
            name = name,
            enabled = enabled,
            sound = sound,
            title = title,
            description = description,
        )
    }

    override fun toJson(writer: JsonWriter, value_: CategoryResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // With serializeNulls off, JsonWriter drops each key whose value is null, so an object
        // with only an id set is written as {"id":...}.
        writer.beginObject()
        writer.name("id")
        nullableStringAdapter.toJson(writer, value_.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("enabled")
        nullableBooleanAdapter.toJson(writer, value_.enabled)
        writer.name("sound")
        nullableStringAdapter.toJson(writer, value_.sound)
        writer.name("title")
        nullableStringAdapter.toJson(writer, value_.title)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)
        writer.endObject()
    }

    /**
     * Capacity 38 is 21 characters for the prefix, 16 for the class name and 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(38) { append("GeneratedJsonAdapter(").append("CategoryResponse").append(')') }
}
