/*
 * Reads and writes AccountDetail as JSON for Moshi. Eleven snake_case keys are matched through one
 * options table whose positions line up with the when branches in fromJson. Each value is handed
 * to a shared adapter by its type: String, LocalDate, Int or Boolean. Every field starts as null
 * and the object is built only after the JSON object ends, so no key is required; toJson writes
 * all eleven keys in the same order.
 */
package com.pelrerel.amiondroid.sources.models.account

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.LocalDate

internal class AccountDetailJsonAdapter(moshi: Moshi) : JsonAdapter<AccountDetail>() {
    /**
     * The index of each name here is the branch number used in fromJson, so inserting or
     * reordering a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "username", "timezone",
            "first_valid_schedule_date", "last_valid_schedule_date", "contact_info", "groups_count",
            "departments_count", "last_sync_finished_at", "type", "academic_year")
    /**
     * One String adapter is reused for the six string fields, and a JSON null leaves the field
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "name")
    /**
     * How dates are parsed and formatted is decided by the LocalDate adapter the Moshi instance
     * supplies, since Moshi has none built in.
     */
    private val nullableLocalDateAdapter: JsonAdapter<LocalDate?> = moshi.adapter(LocalDate::class.java, emptySet(),
            "firstValidScheduleDate")
    /**
     * javaObjectType asks for the boxed Integer adapter, so a JSON null can map to a null count.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "groupsCount")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "hasAcademicYear")

    override fun fromJson(reader: JsonReader): AccountDetail {
        var name: String? = null
        var username: String? = null
        var timezone: String? = null
        var firstValidScheduleDate: LocalDate? = null
        var lastValidScheduleDate: LocalDate? = null
        var contactInfo: String? = null
        var groupsCount: Int? = null
        var departmentsCount: Int? = null
        var lastSyncFinishedAt: String? = null
        var type: String? = null
        var hasAcademicYear: Boolean? = null
        reader.beginObject()
        // If a key appears twice, the later value overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> username = nullableStringAdapter.fromJson(reader)
                2 -> timezone = nullableStringAdapter.fromJson(reader)
                3 -> firstValidScheduleDate = nullableLocalDateAdapter.fromJson(reader)
                4 -> lastValidScheduleDate = nullableLocalDateAdapter.fromJson(reader)
                5 -> contactInfo = nullableStringAdapter.fromJson(reader)
                // A number that does not fit an Int, such as 1.5, fails the read.
                6 -> groupsCount = nullableIntAdapter.fromJson(reader)
                7 -> departmentsCount = nullableIntAdapter.fromJson(reader)
                8 -> lastSyncFinishedAt = nullableStringAdapter.fromJson(reader)
                9 -> type = nullableStringAdapter.fromJson(reader)
                10 -> hasAcademicYear = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName does not consume an unmatched name, so both the name and its
                    // value are skipped to keep the reader in step.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AccountDetail(
            name = name,
            username = username,
            timezone = timezone,
            firstValidScheduleDate = firstValidScheduleDate,
            lastValidScheduleDate = lastValidScheduleDate,
            contactInfo = contactInfo,
            groupsCount = groupsCount,
            departmentsCount = departmentsCount,
            lastSyncFinishedAt = lastSyncFinishedAt,
            type = type,
            hasAcademicYear = hasAcademicYear
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountDetail?) {
        if (value_ == null) {
            // Only a non-null value can be written; wrapping the adapter with nullSafe writes JSON
            // null instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // For a null string, number or boolean field, nullValue is called, and unless the writer
        // serializes nulls the key is left out.
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("username")
        nullableStringAdapter.toJson(writer, value_.username)
        writer.name("timezone")
        nullableStringAdapter.toJson(writer, value_.timezone)
        writer.name("first_valid_schedule_date")
        nullableLocalDateAdapter.toJson(writer, value_.firstValidScheduleDate)
        writer.name("last_valid_schedule_date")
        nullableLocalDateAdapter.toJson(writer, value_.lastValidScheduleDate)
        writer.name("contact_info")
        nullableStringAdapter.toJson(writer, value_.contactInfo)
        writer.name("groups_count")
        nullableIntAdapter.toJson(writer, value_.groupsCount)
        writer.name("departments_count")
        nullableIntAdapter.toJson(writer, value_.departmentsCount)
        writer.name("last_sync_finished_at")
        nullableStringAdapter.toJson(writer, value_.lastSyncFinishedAt)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value_.type)
        writer.name("academic_year")
        nullableBooleanAdapter.toJson(writer, value_.hasAcademicYear)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(AccountDetail)"
}
