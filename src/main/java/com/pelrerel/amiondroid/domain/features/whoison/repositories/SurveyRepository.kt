/*
 * Declares reading a survey link and storing when the survey was seen, which may be null.
 */
package com.pelrerel.amiondroid.domain.features.whoison.repositories

import java.time.LocalDateTime

interface SurveyRepository {
    suspend fun getSurveyLink(): String
    fun getSurveySeenDate(): LocalDateTime?
    fun setSurveySeenDate(date: LocalDateTime)
}
