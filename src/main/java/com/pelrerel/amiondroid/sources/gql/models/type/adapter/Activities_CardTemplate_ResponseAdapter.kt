/*
 * Converts the GraphQL enum Activities_CardTemplate to and from its JSON string form. Reading
 * takes the next string and resolves it through safeValueOf, and writing emits the value's
 * rawValue, so both directions go through the same raw text.
 */
package com.pelrerel.amiondroid.sources.gql.models.type.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.pelrerel.amiondroid.sources.gql.models.type.Activities_CardTemplate
import com.apollographql.apollo3.api.CustomScalarAdapters

public object Activities_CardTemplate_ResponseAdapter : Adapter<Activities_CardTemplate> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            Activities_CardTemplate {
        // The !! makes a null string fail with NullPointerException rather than produce a null
        // enum.
        val rawValue = reader.nextString()!!
        return Activities_CardTemplate.safeValueOf(rawValue)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Activities_CardTemplate
    ) {
        writer.value(value.rawValue)
    }
}
