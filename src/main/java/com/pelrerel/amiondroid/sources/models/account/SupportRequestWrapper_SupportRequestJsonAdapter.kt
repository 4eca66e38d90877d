package com.pelrerel.amiondroid.sources.models.account

import app.core.Annotations2
import app.core.JsonReader2
import app.core.JsonReaderOptions
import app.core.JsonUtil
import app.core.JsonWriter3
import app.core.e93
import app.core.qb4

class SupportRequestWrapper_SupportRequestJsonAdapter(
    moshi: qb4
) : e93<SupportRequestWrapper.SupportRequest>() {

    private val options = JsonReaderOptions.of(
        "custom_fields",
        "comment",
        "requester",
        "subject"
    )

    private val supportCustomFieldsAdapter: e93<SupportRequestWrapper.SupportCustomFields> = moshi.b(
        SupportRequestWrapper.SupportCustomFields::class.java,
        Annotations2.EMPTY,
        "customFields"
    )

    private val supportCommentAdapter: e93<SupportRequestWrapper.SupportComment> = moshi.b(
        SupportRequestWrapper.SupportComment::class.java,
        Annotations2.EMPTY,
        "comment"
    )

    private val supportRequesterAdapter: e93<SupportRequestWrapper.SupportRequester> = moshi.b(
        SupportRequestWrapper.SupportRequester::class.java,
        Annotations2.EMPTY,
        "requester"
    )

    private val stringAdapter: e93<String> = moshi.b(
        String::class.java,
        Annotations2.EMPTY,
        "subject"
    )

    override fun fromJson(reader: JsonReader2): SupportRequestWrapper.SupportRequest {
        var customFields: SupportRequestWrapper.SupportCustomFields? = null
        var comment: SupportRequestWrapper.SupportComment? = null
        var requester: SupportRequestWrapper.SupportRequester? = null
        var subject: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    customFields = supportCustomFieldsAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "customFields",
                            "custom_fields",
                            reader
                        )
                }
                1 -> {
                    comment = supportCommentAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "comment",
                            "comment",
                            reader
                        )
                }
                2 -> {
                    requester = supportRequesterAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "requester",
                            "requester",
                            reader
                        )
                }
                3 -> {
                    subject = stringAdapter.fromJson(reader)
                        ?: throw JsonUtil.unexpectedNull(
                            "subject",
                            "subject",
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
        return SupportRequestWrapper.SupportRequest(
            customFields = customFields
                ?: throw JsonUtil.missingProperty(
                    "customFields",
                    "custom_fields",
                    reader
                ),

            comment = comment
                ?: throw JsonUtil.missingProperty(
                    "comment",
                    "comment",
                    reader
                ),

            requester = requester
                ?: throw JsonUtil.missingProperty(
                    "requester",
                    "requester",
                    reader
                ),

            subject = subject
                ?: throw JsonUtil.missingProperty(
                    "subject",
                    "subject",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter3, value: SupportRequestWrapper.SupportRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("custom_fields")
        supportCustomFieldsAdapter.toJson(writer, value.customFields)
        writer.name("comment")
        supportCommentAdapter.toJson(writer, value.comment)
        writer.name("requester")
        supportRequesterAdapter.toJson(writer, value.requester)
        writer.name("subject")
        stringAdapter.toJson(writer, value.subject)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SupportRequestWrapper.SupportRequest)"
}
