/*
 * Converts SupportRequestWrapper.SupportCustomFields to and from a JSON object whose snake_case
 * keys map onto its ten camelCase properties. The constructor gets two delegate adapters from the
 * Moshi instance, one for String and one for Long, and both reading and writing go through them.
 * fromJson gathers each recognised key into a nullable local and skips unknown keys. It builds the
 * object only after the closing brace, so a missing key or a null value fails with a
 * JsonDataException that names both the property and its JSON key. toJson writes all ten keys in a
 * fixed order.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonReader
import com.squareup.moshi.internal.Util
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi

class SupportRequestWrapper_SupportCustomFieldsJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SupportRequestWrapper.SupportCustomFields>() {

    /**
     * The position of each key matters: selectName returns the index of the matched key, and
     * fromJson picks its when branch by that index. A new key therefore needs a branch with the
     * same number, and existing keys must not be reordered; for example "shift" is index 8 and is
     * read by the Long adapter.
     */
    private val options = JsonReader.Options.of(
        "group_name",
        "amion_password",
        "issue_type",
        "operating_system_version",
        "device_type",
        "application_version",
        "pelrerel_user_uuid",
        "date",
        "shift",
        "operating_system_name"
    )

    /**
     * This one String adapter serves all nine String properties, not only groupName; the field
     * name passed is just the label Moshi uses if the lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "groupName"
    )

    /**
     * Delegate for the only numeric property, shift.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(
        Long::class.java,
        emptySet(),
        "shift"
    )

    /**
     * Reads one JSON object and either returns a fully populated SupportCustomFields or throws; it
     * never returns a partial object.
     */
    override fun fromJson(reader: JsonReader): SupportRequestWrapper.SupportCustomFields {
        // Every property starts as null, so after the loop null means the key never appeared; a
        // key that appears twice keeps its last value, because each branch simply overwrites.
        var groupName: String? = null
        var amionPassword: String? = null
        var issueType: String? = null
        var operatingSystemVersion: String? = null
        var deviceType: String? = null
        var applicationVersion: String? = null
        var pelrerelUserUuid: String? = null
        var date: String? = null
        var shift: Long? = null
        var operatingSystemName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {

            // selectName consumes a matched key and yields its index; for a key not in options it
            // yields -1 and leaves the key unconsumed.
            when (reader.selectName(options)) {
                0 -> {
                    // A key that is present with an explicit JSON null is rejected here instead of
                    // being treated as missing.
                    groupName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "groupName",
                                "group_name", reader)
                }
                1 -> {
                    amionPassword = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "amionPassword",
                                "amion_password",
                                reader
                            )
                }
                2 -> {
                    issueType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "issueType",
                                "issue_type",
                                reader
                            )
                }
                3 -> {
                    operatingSystemVersion = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "operatingSystemVersion",
                                "operating_system_version",
                                reader
                            )
                }
                4 -> {
                    deviceType = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "deviceType",
                                "device_type",
                                reader
                            )
                }
                5 -> {
                    applicationVersion = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "applicationVersion",
                                "application_version",
                                reader
                            )
                }
                6 -> {
                    pelrerelUserUuid = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "pelrerelUserUuid",
                                "pelrerel_user_uuid",
                                reader
                            )
                }
                7 -> {
                    date = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "date",
                                "date",
                                reader
                            )
                }
                8 -> {
                    shift = longAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "shift",
                                "shift",
                                reader
                            )
                }
                9 -> {
                    operatingSystemName = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull(
                                "operatingSystemName",
                                "operating_system_name",
                                reader
                            )
                }
                -1 -> {
                    // unknown name, skip
                    reader.skipName()
                    // The unconsumed unknown key is skipped first and then its value, whatever its
                    // shape (for example "extra": [1, 2]), so the loop resumes at the next key.
                    reader.skipValue()
                }
            }
        }
        // endObject runs before construction so the reader ends past the closing brace; the reader
        // is then passed to each missing-property error so the error can report where it happened.
        reader.endObject()
        // Every property is required, and the named arguments are checked in the order written,
        // from groupName to operatingSystemName; the first one still null ends the call. For
        // example, an object with every key except date fails on date.
        return SupportRequestWrapper.SupportCustomFields(
            groupName = groupName
                ?: throw Util.missingProperty(
                    "groupName",
                    "group_name",
                    reader
                ),

            amionPassword = amionPassword
                ?: throw Util.missingProperty(
                    "amionPassword",
                    "amion_password",
                    reader
                ),

            issueType = issueType
                ?: throw Util.missingProperty(
                    "issueType",
                    "issue_type",
                    reader
                ),

            operatingSystemVersion = operatingSystemVersion
                ?: throw Util.missingProperty(
                    "operatingSystemVersion",
                    "operating_system_version",
                    reader
                ),

            deviceType = deviceType
                ?: throw Util.missingProperty(
                    "deviceType",
                    "device_type",
                    reader
                ),

            applicationVersion = applicationVersion
                ?: throw Util.missingProperty(
                    "applicationVersion",
                    "application_version",
                    reader
                ),

            pelrerelUserUuid = pelrerelUserUuid
                ?: throw Util.missingProperty(
                    "pelrerelUserUuid",
                    "pelrerel_user_uuid",
                    reader
                ),

            date = date
                ?: throw Util.missingProperty(
                    "date",
                    "date",
                    reader
                ),

            shift = shift
                ?: throw Util.missingProperty(
                    "shift",
                    "shift",
                    reader
                ),

            operatingSystemName = operatingSystemName
                ?: throw Util.missingProperty(
                    "operatingSystemName",
                    "operating_system_name",
                    reader
                )
        )
    }

    /**
     * Null is rejected because this adapter has no form for it; wrapping the adapter with
     * nullSafe() makes it write JSON null instead.
     */
    override fun toJson(writer: JsonWriter, value: SupportRequestWrapper.SupportCustomFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        // Keys are written in the same order as options, each name followed by its value through
        // the matching delegate, so the output always holds all ten keys.
        writer.beginObject()
        writer.name("group_name")
        stringAdapter.toJson(writer, value.groupName)
        writer.name("amion_password")
        stringAdapter.toJson(writer, value.amionPassword)
        writer.name("issue_type")
        stringAdapter.toJson(writer, value.issueType)
        writer.name("operating_system_version")
        stringAdapter.toJson(writer, value.operatingSystemVersion)
        writer.name("device_type")
        stringAdapter.toJson(writer, value.deviceType)
        writer.name("application_version")
        stringAdapter.toJson(writer, value.applicationVersion)
        writer.name("pelrerel_user_uuid")
        stringAdapter.toJson(writer, value.pelrerelUserUuid)
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("shift")
        longAdapter.toJson(writer, value.shift)
        writer.name("operating_system_name")
        stringAdapter.toJson(writer, value.operatingSystemName)
        writer.endObject()
    }

    /**
     * Label shown when the adapter is printed, for example in logs or error messages.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SupportRequestWrapper.SupportCustomFields)"
}
