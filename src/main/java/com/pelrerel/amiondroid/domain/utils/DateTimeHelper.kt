/*
 * Converts, formats and compares dates and times, and Koin supplies it as one shared instance.
 * Epoch millis map to and from UTC calendar days. OffsetDateTime values are shifted into the
 * device zone before being compared with the current local time. Display strings come from
 * DateTimeFormatter patterns, and the private formatDate and formatDateTime overloads send any
 * formatting exception to a caller-supplied fallback, which the public ...Or methods expose. Shift
 * labels join times from getShortTimeOr with a short zone name from getTimezoneDisplayName, and
 * date ranges are walked with the nested DateProgression and DateIterator.
 */
package com.pelrerel.amiondroid.domain.utils

import com.pelrerel.amiondroid.domain.features.account.entities.BaseShift
import com.pelrerel.amiondroid.domain.features.logging.log
import org.koin.core.annotation.Single
import java.text.SimpleDateFormat
import java.time.DateTimeException
import java.time.Instant
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.OffsetDateTime
import java.time.Period
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.time.zone.ZoneRulesException
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit

/**
 * The class holds no mutable state, so the single shared instance can be called from anywhere
 * without any setup order.
 */
@Single
class DateTimeHelper {

    /**
     * An invalid pattern, or a field the pattern needs that the value lacks, throws; every such
     * exception goes to or with the original date instead of propagating.
     */
    private fun formatDate(
        date: LocalDate,
        pattern: String,
        or: (LocalDate) -> String
    ): String {
        return try {
            date.format(DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            or(date)
        }
    }

    /**
     * Only the date part is formatted, so a pattern with time fields fails and falls back to or.
     */
    private fun formatDate(
        date: LocalDateTime,
        pattern: String,
        or: (LocalDateTime) -> String
    ): String {
        return try {
            date.toLocalDate().format(DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            or(date)
        }
    }

    /**
     * Keeps the time of day, and the default fallback yields an empty string.
     */
    private fun formatDateTime(
        dateTime: LocalDateTime,
        pattern: String,
        or: (LocalDateTime) -> String = { "" }
    ): String {
        return try {
            dateTime.format(DateTimeFormatter.ofPattern(pattern))
        } catch (e: Exception) {
            or(dateTime)
        }
    }

    /**
     * Keeps the same instant and re-expresses it as wall-clock time in the device zone, e.g.
     * 10:00+00:00 becomes 12:00 on a device at +02:00.
     */
    private fun localizeDateTime(date: OffsetDateTime): LocalDateTime {
        return date.atZoneSameInstant(ZoneId.systemDefault()).toLocalDateTime()
    }

    /**
     * The result depends on the device zone, so the same Date gives different local times on
     * devices in different zones.
     */
    fun convertDateToLocalDateTime(date: Date): LocalDateTime {
        return date.toInstant().atZone(ZoneId.systemDefault()).toLocalDateTime()
    }

    fun convertLocalDateToOffsetDate(date: LocalDate, timezone: String): OffsetDateTime {
        return try {
            date.atStartOfDay(ZoneId.of(timezone)).toOffsetDateTime()
        } catch (e: Exception) {
            // An unknown or malformed zone id falls back to device-zone midnight, and any other
            // exception is rethrown.
            when (e) {
                is ZoneRulesException,
                is DateTimeException -> {
                    date.atStartOfDay(ZoneId.systemDefault()).toOffsetDateTime()
                }
                else -> throw e
            }
        }
    }

    fun convertLongToInstant(time: Long): Instant {
        return Instant.ofEpochMilli(time)
    }

    /**
     * The millis are read as a UTC instant and only the UTC calendar day is kept, so 0 gives
     * 1970-01-01 whatever the device zone.
     */
    fun convertLongToUTC(time: Long): LocalDate {
        return Instant.ofEpochMilli(time)
            .atZone(ZoneId.of("UTC"))
            .toLocalDate().also {
                log("Date-- toLocal \ntime - $time \ndate - $it")
            }
    }

    /**
     * Expects ISO-8601 instant text such as 2024-11-16T10:15:30Z, and parse errors propagate to
     * the caller.
     */
    fun convertStringToInstant(value: String): Instant {
        return Instant.parse(value)
    }

    /**
     * Expects yyyy-MM-dd text and throws on anything else.
     */
    fun convertStringToLocalDate(value: String): LocalDate {
        return LocalDate.parse(value)
    }

    fun convertUTCToLong(date: LocalDate): Long {
        // Midnight is taken in UTC, matching the UTC day used by convertLongToUTC.
        return date.atStartOfDay(ZoneId.of("UTC")).toInstant().toEpochMilli().also {
            log("Date-- toLong\ntime - $it \ndate - $date")
        }
    }

    /**
     * Gives the start of the date in the device zone as ISO offset text, e.g.
     * 2024-11-16T00:00-05:00.
     */
    fun formatLocalizedDate(date: LocalDate): String {
        return date.atStartOfDay(ZoneId.systemDefault())
            .toOffsetDateTime()
            .format(DateTimeFormatter.ISO_OFFSET_DATE_TIME)
    }

    fun getCurrentTimeMillis(): Long {
        return System.currentTimeMillis()
    }

    /**
     * The first date is always startDate, and the last is the last step not after endInclusive,
     * e.g. Jan 1 to Jan 6 with step 2 gives Jan 1, 3 and 5; a start after the end gives an empty
     * list, and stepDays must be positive for the walk to end.
     */
    fun getDatesWithinRange(
        startDate: LocalDate,
        endInclusive: LocalDate,
        stepDays: Long = 1
    ): List<LocalDate> {
        return DateProgression(startDate, endInclusive, stepDays).toList()
    }

    fun getDayOfWeekAndDate(
        date: LocalDate,
        or: (LocalDate) -> String = { "" },
    ): String {
        // E.g. "Saturday 11/16/2024"
        return formatDate(date, "EEEE M/d/yyyy", or)
    }

    fun getDisplayDateTime(
        localDateTime: LocalDateTime,
        timezone: String,
        is24hrFormat: Boolean
    ): String {
        // If formatting fails, the default fallback leaves only the zone suffix.
        val format = if (is24hrFormat) "HH:mm" else "h:mm a"
        val time = formatDateTime(localDateTime, format)

        return time + getTimezoneDisplayName(
            timezone,
            localDateTime.toLocalDate()
        )
    }

    /**
     * Delegates with the shift's own start, end and zone, while forDate decides whether the start
     * time is shown.
     */
    fun getDisplayTime(
        shiftDataModel: BaseShift,
        forDate: LocalDate,
        is24hrFormat: Boolean
    ): String {
        return getDisplayTime(
            shiftDataModel.startAt,
            shiftDataModel.endAt,
            shiftDataModel.timezone,
            forDate,
            is24hrFormat
        )
    }

    fun getDisplayTime(
        startAt: OffsetDateTime,
        endAt: OffsetDateTime,
        timezone: String,
        forDate: LocalDate,
        is24hrFormat: Boolean
    ): String {
        // The end time is always shown; the zone suffix is empty when the zone equals the device
        // zone or cannot be resolved.
        val endTime = getShortTimeOr(endAt, is24hrFormat)
        val timezoneDisplayName = getTimezoneDisplayName(timezone, forDate)

        // A shift that started on another day only shows its end time
        return if (isSameDate(startAt, forDate)) {
            getShortTimeOr(startAt, is24hrFormat) + "-" + endTime + timezoneDisplayName
        } else {
            "Ends %s".format(endTime) + timezoneDisplayName
        }
    }

    /**
     * Adds 23h59m instead of setting the clock, so a midnight input gives 23:59 on the same day
     * while a noon input lands at 11:59 the next day; a null time uses or, which defaults to now.
     */
    fun getEndOfDay(
        time: OffsetDateTime?,
        or: OffsetDateTime = OffsetDateTime.now()
    ): OffsetDateTime {
        return (time ?: or)
            .plusHours(23)
            .plusMinutes(59)
    }

    fun getEpochSeconds(offsetTime: OffsetDateTime): Long {
        return offsetTime.toEpochSecond()
    }

    fun getFirstDateOfMonth(date: LocalDate): LocalDate {
        return date.withDayOfMonth(1)
    }

    fun getLastDateOfMonth(date: LocalDate): LocalDate {
        // month.length(isLeapYear) gives 29 for February in a leap year, e.g. 2024-02-10 becomes
        // 2024-02-29.
        return date.withDayOfMonth(date.month.length(date.isLeapYear))
    }

    fun getMMDDYYOr(
        date: LocalDateTime,
        or: (LocalDateTime) -> String = { "" },
    ): String {
        // E.g. "11/16/2024"
        return formatDate(date, "M/dd/yyyy", or)
    }

    /**
     * An invalid zone id throws from ZoneId.of.
     */
    fun getNow(atTimezone: String = ZoneId.systemDefault().id): LocalDateTime {
        return LocalDateTime.now(ZoneId.of(atTimezone))
    }

    /**
     * Today, yesterday and tomorrow are checked against the device date; other dates become e.g.
     * "November 16", or "Error" if formatting fails.
     */
    fun getRelativeDate(date: LocalDate): String {
        return when {
            isToday(date) -> "Today"
            isYesterday(date) -> "Yesterday"
            isTomorrow(date) -> "Tomorrow"
            else -> formatDate(date, "MMMM d") { "Error" }

        }
    }

    fun getRelativeDate(date: LocalDateTime): String {
        return getRelativeDate(date.toLocalDate())
    }

    fun getRelativeWeekDay(
        date: LocalDateTime,
        or: (LocalDateTime) -> String = { "" },
    ): String {
        // E.g. "Sunday"
        return formatDate(date, "EEEE", or)
    }

    fun getShortDateOr(
        date: LocalDate,
        or: (LocalDate) -> String = { "" },
    ): String {
        // E.g. "Fri, Jan 15"
        return formatDate(date, "EEE, MMM d", or)
    }

    /**
     * Times are formatted in the value's own offset, not the device zone.
     */
    fun getShortTimeOr(
        date: OffsetDateTime,
        is24hrFormat: Boolean,
    ): String {
        // Removes spaces, lowercases and drops the last character, e.g. "11:50 AM" -> "11:50a"
        fun toLowerCaseWithoutSpaces(time: String): String {
            return Regex("\\s").replace(time, "").lowercase().dropLast(1)
        }

        // E.g. "11:50a"
        return when {
            // Whole hours drop their minutes: in 24-hour mode 14:00 shows "14" and 14:05 shows
            // "14:05", while in 12-hour mode 2:00 PM shows "2p".
            is24hrFormat && date.minute > 0 -> {
                date.format(DateTimeFormatter.ofPattern("HH:mm"))
            }
            is24hrFormat -> {
                date.format(DateTimeFormatter.ofPattern("HH"))
            }
            date.minute > 0 -> {
                val formattedTime = date.format(DateTimeFormatter.ofPattern("h:mm a"))
                toLowerCaseWithoutSpaces(formattedTime)
            }
            else -> {
                val formattedTime = date.format(DateTimeFormatter.ofPattern("h a"))
                toLowerCaseWithoutSpaces(formattedTime)
            }
        }
    }

    fun getTimeOr(
        date: LocalDateTime,
        or: (LocalDateTime) -> String = { "" },
    ): String {
        // E.g. "11:50 AM"
        return formatDateTime(date, "h:mm a", or)
    }

    /**
     * Returns a leading space plus a short zone name in the default locale; a zone equal to the
     * device zone gives an empty string, and a null or invalid id throws inside the try and also
     * gives an empty string.
     */
    fun getTimezoneDisplayName(
        timezone: String?,
        localDate: LocalDate
    ): String {
        return try {
            val zone = ZoneId.of(timezone)

            if (ZoneId.systemDefault().id != zone.id) {
                // The daylight flag is taken at midnight of localDate in the device zone, so the
                // short name switches between its standard and daylight forms depending on the
                // date.
                val tz = TimeZone.getTimeZone(timezone)
                " " + tz.getDisplayName(
                    tz
                        .inDaylightTime(
                            Date.from(
                                localDate.atStartOfDay(
                                    ZoneId.systemDefault()
                                ).toInstant()
                            )
                        ),
                    TimeZone.SHORT,
                    Locale.getDefault()
                )
            } else {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    fun getToday(): LocalDate {
        return LocalDate.now()
    }

    fun isAfterCurrentTime(offsetDateTime: OffsetDateTime): Boolean {
        // The offset is shifted into the device zone first, so the comparison is between instants
        // and not between raw clock readings.
        return localizeDateTime(offsetDateTime).isAfter(LocalDateTime.now())
    }

    fun isAfterToday(date: LocalDate?): Boolean {
        // A null date counts as neither after nor before today.
        return date?.isAfter(getToday()) ?: false
    }

    fun isBeforeCurrentTime(offsetDateTime: OffsetDateTime): Boolean {
        return localizeDateTime(offsetDateTime).isBefore(LocalDateTime.now())
    }

    fun isBeforeToday(date: LocalDate?): Boolean {
        return date?.isBefore(getToday()) ?: false
    }

    fun isCurrentWeek(date: LocalDateTime): Boolean {
        val todayDate = LocalDateTime.now().toLocalDate()
        val sevenDaysAgoDate = LocalDateTime.now().minusWeeks(1).toLocalDate()

        // Both ends are exclusive, so only the six days before today return true; today and the
        // date seven days ago do not.
        return date.toLocalDate().isBefore(todayDate) && date.toLocalDate().isAfter(sevenDaysAgoDate)
    }

    fun isCurrentYear(date: LocalDateTime) : Boolean {
        return date.year == LocalDate.now().year
    }

    fun isMonthRange(date1: LocalDate, date2: LocalDate): Boolean {
        // The whole span in days is compared, so Jan 1 to Feb 3 gives 33 and returns true.
        return date2.toEpochDay() - date1.toEpochDay() > 7
    }

    fun isOvernight(shift: BaseShift): Boolean {
        // The shift counts as overnight when its start or end falls on a different day of the year
        // than its date.
        return !isSameDate(shift.startAt, shift.date) || !isSameDate(shift.endAt, shift.date)
    }

    fun isSameDate(offsetDate1: OffsetDateTime, offsetDate2: OffsetDateTime): Boolean {
        return offsetDate1.dayOfYear == offsetDate2.dayOfYear
    }

    fun isSameDate(date1: OffsetDateTime, date2: LocalDate): Boolean {
        return date1.dayOfYear == date2.dayOfYear
    }

    fun isToday(date: LocalDate): Boolean {
        return LocalDate.now().isEqual(date)
    }

    /**
     * Returns true when the start of the text parses as a 12-hour time with an AM/PM marker in the
     * default locale, such as "11:50 AM", and false on any parse failure.
     */
    fun isToday(dateString: String): Boolean {
        return try {
            val format = SimpleDateFormat("h:mm a", Locale.getDefault())
            format.parse(dateString)
            true
        } catch (e: Exception) {
            false
        }
    }

    fun isTomorrow(date: LocalDate): Boolean {
        return LocalDate.now().plusDays(1).isEqual(date)
    }

    fun isWeekRange(date1: LocalDate, date2: LocalDate): Boolean {
        // The end is made exclusive by adding one day, so Jan 1 to Jan 7 gives a seven-day period
        // and returns true; the whole span in days is compared, so longer spans return false.
        return date2.plusDays(1).toEpochDay() - date1.toEpochDay() == 7L
    }

    fun isWithinRange(
        date: LocalDate,
        startDate: LocalDate,
        endDate: LocalDate,
    ): Boolean {
        // Both bounds are exclusive, so a date equal to startDate or endDate returns false.
        return date.isAfter(startDate) && date.isBefore(endDate)
    }

    fun isYesterday(date: LocalDate): Boolean {
        return LocalDate.now().minusDays(1).isEqual(date)
    }

    fun minusMillis(
        instant: Instant,
        timeUnit: TimeUnit,
        time: Long
    ): Instant {
        // TimeUnit.toMillis saturates at the Long limits on overflow; for example, 2 hours
        // subtracts 7,200,000 ms.
        return instant.minusMillis(timeUnit.toMillis(time))
    }

    fun plusMillis(
        instant: Instant,
        timeUnit: TimeUnit,
        time: Long
    ): Instant {
        return instant.plusMillis(timeUnit.toMillis(time))
    }

    /**
     * Serves both as a ClosedRange for membership checks and as an Iterable; contains ignores
     * stepDays, so a date that falls between steps still counts as contained.
     */
    class DateProgression(
        override val start: LocalDate,
        override val endInclusive: LocalDate,
        private val stepDays: Long = 1,
    ) : Iterable<LocalDate>, ClosedRange<LocalDate> {
        override fun iterator(): Iterator<LocalDate> {
            return DateIterator(start, endInclusive, stepDays)
        }

        override fun contains(value: LocalDate): Boolean {
            return value >= start && value <= endInclusive
        }

        override fun isEmpty(): Boolean {
            return start > endInclusive
        }
    }

    /**
     * Returns the current date and then advances it by stepDays, stopping once it passes
     * endDateInclusive.
     */
    class DateIterator(
        private val startDate: LocalDate,
        private val endDateInclusive: LocalDate,
        private val stepDays: Long,
    ) : Iterator<LocalDate> {
        /**
         * Each call to iterator() builds a new DateIterator, so this position is per walk and a
         * progression can be walked more than once.
         */
        private var currentDate = startDate
        override fun hasNext(): Boolean {
            return currentDate <= endDateInclusive
        }

        override fun next(): LocalDate {
            val next = currentDate
            currentDate = currentDate.plusDays(stepDays)
            return next
        }
    }
}
