/*
 * Converts SupportRequestWrapper.SupportRequest to and from a JSON object with four keys: three
 * nested objects (custom_fields, comment, requester) and a String subject. Each nested value goes
 * to the adapter that the Moshi instance returns for its type, so this adapter handles only the
 * outer object's keys. Reading collects the values, skips unknown keys and then requires all four;
 * writing emits all four in a fixed order.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class SupportRequestWrapper_SupportRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportRequestWrapper.SupportRequest>() {

    /**
     * Indices 0 to 3 choose the when branches in fromJson, so this order and those branches must
     * change together.
     */
    private val options = JsonReader.Options.of(
        "custom_fields",
        "comment",
        "requester",
        "subject"
    )

    /**
     * The nested adapters are resolved once, in the constructor, and reused for every read and
     * write.
     */
    private val supportCustomFieldsAdapter: JsonAdapter<SupportRequestWrapper.SupportCustomFields> = moshi.adapter(
        SupportRequestWrapper.SupportCustomFields::class.java,
        emptySet(),
        "customFields"
    )

    private val supportCommentAdapter: JsonAdapter<SupportRequestWrapper.SupportComment> = moshi.adapter(
        SupportRequestWrapper.SupportComment::class.java,
        emptySet(),
        "comment"
    )

    private val supportRequesterAdapter: JsonAdapter<SupportRequestWrapper.SupportRequester> = moshi.adapter(
        SupportRequestWrapper.SupportRequester::class.java,
        emptySet(),
        "requester"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subject"
    )

    /**
     * Each nested value is fully parsed by its own adapter before the loop moves on, so an error
     * inside custom_fields comes out of this call.
     */
    override fun fromJson(reader: JsonReader): SupportRequestWrapper.SupportRequest {
        var customFields: SupportRequestWrapper.SupportCustomFields? = null
        var comment: SupportRequestWrapper.SupportComment? = null
        var requester: SupportRequestWrapper.SupportRequester? = null
        var subject: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null custom_fields value is rejected; an object value is passed whole to
                    // the nested adapter.
                    customFields = supportCustomFieldsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customFields",
                            "custom_fields",
                            reader
                        )
                }
                1 -> {
                    comment = supportCommentAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "comment",
                            "comment",
                            reader
                        )
                }
                2 -> {
                    requester = supportRequesterAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "requester",
                            "requester",
                            reader
                        )
                }
                3 -> {
                    subject = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "subject",
                            "subject",
                            reader
                        )
                }
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    // Unknown keys and their values, nested or not, are skipped; for example
                    // "priority": {"level": 2} leaves the result unchanged.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // All four are required; the first one still null, in the order customFields, comment,
        // requester, subject, raises a missing-property error.
        return SupportRequestWrapper.SupportRequest(
            customFields = customFields
                ?: throw Util.missingProperty(
                    "customFields",
                    "custom_fields",
                    reader
                ),

            comment = comment
                ?: throw Util.missingProperty(
                    "comment",
                    "comment",
                    reader
                ),

            requester = requester
                ?: throw Util.missingProperty(
                    "requester",
                    "requester",
                    reader
                ),

            subject = subject
                ?: throw Util.missingProperty(
                    "subject",
                    "subject",
                    reader
                )
        )
    }

    /**
     * Rejects null like the other adapters here; each nested value is written by its own adapter
     * right after its key.
     */
    override fun toJson(writer: JsonWriter, value: SupportRequestWrapper.SupportRequest?) {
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

    /**
     * Label shown when the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SupportRequestWrapper.SupportRequest)"
}
