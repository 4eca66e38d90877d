/*
 * Moshi adapter methods that map java.time values to and from JSON strings. LocalDate and
 * OffsetDateTime use ISO formats. A LocalDateTime is treated as device-local time: it is written
 * as UTC with milliseconds and converted back to the system zone on read.
 */
package com.pelrerel.amiondroid.sources.rest.adapters

import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.ZoneId
import java.time.ZoneOffset
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale

/**
 * Centrally managed Moshi Json adapters for java.time types.
 */
object DateJsonAdapter {

    /**
     * Pattern X prints a zero offset as Z. Parsing needs exactly three fraction digits.
     */
    private const val DATE_FORMAT = "yyyy-MM-dd'T'HH:mm:ss.SSSX"

    @ToJson
    fun jsonFromLocalDate(value: LocalDate): String =
        value.format(DateTimeFormatter.ISO_LOCAL_DATE)

    @ToJson
    fun jsonFromLocalDateTime(value: LocalDateTime): String {
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT)
        // The local value is first pinned to the system zone and then shifted to UTC. In a zone at
        // +02, for example, a wall time of 10:00 is written as 08:00 with Z.
        return value.atZone(ZoneId.systemDefault())
            .withZoneSameInstant(ZoneOffset.UTC)
            .format(formatter)
    }

    @ToJson
    fun jsonFromOffsetDateTime(value: OffsetDateTime): String =
        value.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    @FromJson
    fun localDateFromJson(value: String): LocalDate =
        LocalDate.parse(value)

    @FromJson
    fun localDateTimeFromJson(value: String): LocalDateTime {
        // Parsing into LocalDateTime discards the parsed offset, and the result is then taken as
        // UTC. A value with a non-zero offset such as +02 is therefore read as if it were UTC.
        val formatter = DateTimeFormatter.ofPattern(DATE_FORMAT, Locale.getDefault())
        return LocalDateTime.parse(value, formatter)
            .atZone(ZoneOffset.UTC)
            .withZoneSameInstant(ZoneId.systemDefault())
            .toLocalDateTime()
    }

    @FromJson
    fun offSetDateTimeFromJson(value: String): OffsetDateTime =
        OffsetDateTime.parse(value)
}
