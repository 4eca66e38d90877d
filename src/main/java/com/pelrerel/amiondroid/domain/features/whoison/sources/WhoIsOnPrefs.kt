/*
 * Stores who-is-on screen settings. The tab is written as `WhoIsOnTab` but read back as `Int`, and
 * the date is written as `LocalDate` but read back as a nullable `String`.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

import com.pelrerel.amiondroid.domain.features.whoison.entities.WhoIsOnTab

import java.time.LocalDate

interface WhoIsOnPrefs {
    fun getCurrentTab(): Int
    fun setCurrentTab(tab: WhoIsOnTab)
    fun setCalendarFormat(calendarFormat: String)
    fun getCalendarFormat(): String?
    fun setCalendarDate(date: LocalDate)
    fun getCalendarDate(): String?
}
