package com.pelrerel.amiondroid.sources.room

import androidx.room.TypeConverter
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter

/**
 * Room type converters for the date columns, stored as ISO-8601 text so SQLite's datetime() can
 * compare them.
 */
object Converters {
    /**
     * Null maps to null in both directions, so nullable columns stay SQL NULL. A date is written
     * in yyyy-MM-dd form.
     */
    @TypeConverter
    @JvmStatic
    fun fromLocalDate(value: LocalDate?): String? = value?.format(DateTimeFormatter.ISO_LOCAL_DATE)

    @TypeConverter
    @JvmStatic
    fun toLocalDate(value: String?): LocalDate? = value?.let { LocalDate.parse(it, DateTimeFormatter.ISO_LOCAL_DATE) }

    @TypeConverter
    @JvmStatic
    fun fromOffsetDateTime(value: OffsetDateTime?): String? = value?.format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)

    /**
     * Text not in ISO offset form makes parse throw DateTimeParseException, which fails the whole
     * read.
     */
    @TypeConverter
    @JvmStatic
    fun toOffsetDateTime(value: String?): OffsetDateTime? = value?.let { OffsetDateTime.parse(it, DateTimeFormatter.ISO_OFFSET_DATE_TIME) }
}
