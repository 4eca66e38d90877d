package com.pelrerel.amiondroid.sources.models.account

import app.core.Annotations2
import app.core.JsonReader2
import app.core.JsonReaderOptions
import app.core.JsonUtil
import app.core.JsonWriter3
import app.core.e93
import app.core.qb4

class SupportRequestWrapper_SupportCustomFieldsJsonAdapter(
    moshi: qb4
) : e93<SupportRequestWrapper.SupportCustomFields>() {

    private val options = JsonReaderOptions.of(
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

    private val stringAdapter: e93<String> = moshi.b(
        String::class.java,
        Annotations2.EMPTY,
        "groupName"
    )

    private val longAdapter: e93<Long> = moshi.b(
        Long::class.java,
        Annotations2.EMPTY,
        "shift"
    )

    override fun fromJson(reader: JsonReader2): SupportRequestWrapper.SupportCustomFields {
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

            when (reader.selectName(options)) {
                0 -> {
                    groupName = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "groupName",
                                "group_name", reader)
                }
                1 -> {
                    amionPassword = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "amionPassword",
                                "amion_password",
                                reader
                            )
                }
                2 -> {
                    issueType = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "issueType",
                                "issue_type",
                                reader
                            )
                }
                3 -> {
                    operatingSystemVersion = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "operatingSystemVersion",
                                "operating_system_version",
                                reader
                            )
                }
                4 -> {
                    deviceType = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "deviceType",
                                "device_type",
                                reader
                            )
                }
                5 -> {
                    applicationVersion = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "applicationVersion",
                                "application_version",
                                reader
                            )
                }
                6 -> {
                    pelrerelUserUuid = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "pelrerelUserUuid",
                                "pelrerel_user_uuid",
                                reader
                            )
                }
                7 -> {
                    date = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "date",
                                "date",
                                reader
                            )
                }
                8 -> {
                    shift = longAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "shift",
                                "shift",
                                reader
                            )
                }
                9 -> {
                    operatingSystemName = stringAdapter.fromJson(reader)
                            ?: throw JsonUtil.unexpectedNull(
                                "operatingSystemName",
                                "operating_system_name",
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
        return SupportRequestWrapper.SupportCustomFields(
            groupName = groupName
                ?: throw JsonUtil.missingProperty(
                    "groupName",
                    "group_name",
                    reader
                ),

            amionPassword = amionPassword
                ?: throw JsonUtil.missingProperty(
                    "amionPassword",
                    "amion_password",
                    reader
                ),

            issueType = issueType
                ?: throw JsonUtil.missingProperty(
                    "issueType",
                    "issue_type",
                    reader
                ),

            operatingSystemVersion = operatingSystemVersion
                ?: throw JsonUtil.missingProperty(
                    "operatingSystemVersion",
                    "operating_system_version",
                    reader
                ),

            deviceType = deviceType
                ?: throw JsonUtil.missingProperty(
                    "deviceType",
                    "device_type",
                    reader
                ),

            applicationVersion = applicationVersion
                ?: throw JsonUtil.missingProperty(
                    "applicationVersion",
                    "application_version",
                    reader
                ),

            pelrerelUserUuid = pelrerelUserUuid
                ?: throw JsonUtil.missingProperty(
                    "pelrerelUserUuid",
                    "pelrerel_user_uuid",
                    reader
                ),

            date = date
                ?: throw JsonUtil.missingProperty(
                    "date",
                    "date",
                    reader
                ),

            shift = shift
                ?: throw JsonUtil.missingProperty(
                    "shift",
                    "shift",
                    reader
                ),

            operatingSystemName = operatingSystemName
                ?: throw JsonUtil.missingProperty(
                    "operatingSystemName",
                    "operating_system_name",
                    reader
                )
        )
    }

    override fun toJson(writer: JsonWriter3, value: SupportRequestWrapper.SupportCustomFields?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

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

    override fun toString(): String = "GeneratedJsonAdapter(SupportRequestWrapper.SupportCustomFields)"
}
