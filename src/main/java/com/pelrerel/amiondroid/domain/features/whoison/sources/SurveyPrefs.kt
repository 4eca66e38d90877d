/*
 * Declares reading and writing the stored time the survey was seen.
 */
package com.pelrerel.amiondroid.domain.features.whoison.sources

import java.time.LocalDateTime

interface SurveyPrefs {
    fun getSurveySeenDate(): LocalDateTime?
    fun setSurveySeenDate(
        date: LocalDateTime
    )
}
