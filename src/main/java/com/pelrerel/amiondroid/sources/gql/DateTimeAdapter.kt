/*
 * Converts a GraphQL date-time scalar between its string form and java.util.Date for Apollo.
 * fromJson reads fixed character positions for year, month, day, hour, minute and second through
 * parseInt, treats them as UTC and ignores anything after the seconds; toJson writes the same
 * layout in UTC with a trailing Z.
 */
package com.pelrerel.amiondroid.sources.gql

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

object DateTimeAdapter : Adapter<Date> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Date {
        val fromJson = requireNotNull(reader.nextString()) { "DateTypeAdapter: could not parse date" }
            .toCharArray()
        // GMT makes the parsed fields a UTC instant; milliseconds are zeroed here
        // since set() leaves them.
        val calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT"))
        calendar.set(Calendar.MILLISECOND, 0)
        // Month comes from chars 5-6, e.g. "03" gives 3, minus 1 for Calendar's zero-based months.
        calendar.set(
            fromJson.parseInt(len = 4),
            fromJson.parseInt(5, 2) - 1,
            fromJson.parseInt(8, 2),
            fromJson.parseInt(11, 2),
            fromJson.parseInt(14, 2),
            fromJson.parseInt(17, 2),
        )

        return calendar.time
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Date) {
        val dateFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
        dateFormat.timeZone = TimeZone.getTimeZone("UTC")
        val formatted = dateFormat.format(value)
        // The pattern has no zone field, so the Z is appended by hand.
        writer.value(formatted + "Z")
    }
}
