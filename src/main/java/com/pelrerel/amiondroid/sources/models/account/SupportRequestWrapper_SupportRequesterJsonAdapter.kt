package com.pelrerel.amiondroid.sources.models.account

import app.core.Annotations2
import app.core.JsonReader2
import app.core.JsonReaderOptions
import app.core.JsonUtil
import app.core.JsonWriter3
import app.core.e93
import app.core.qb4

class SupportRequestWrapper_SupportRequesterJsonAdapter(
    moshi: qb4
) : e93<SupportRequestWrapper.SupportRequester>() {

    private val options = JsonReaderOptions.of(
        "name"
    )

    private val stringAdapter: e93<String> = moshi.b(
        String::class.java,
        Annotations2.EMPTY,
        "name"
    )

    override fun fromJson(reader: JsonReader2): SupportRequestWrapper.SupportRequester {
        var name: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    name = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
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
        return SupportRequestWrapper.SupportRequester(
            name = name
                ?: throw JsonUtil.missingProperty(
                    "name",
                    "name",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter3, value: SupportRequestWrapper.SupportRequester?) {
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
