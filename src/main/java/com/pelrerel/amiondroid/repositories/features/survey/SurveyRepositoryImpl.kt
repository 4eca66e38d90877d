/*
 * Pairs a survey URL fetched from SurveyFirebase with the date the survey was seen, which is kept
 * in SurveyPrefs. Only the link fetch suspends, and the date accessors are plain calls.
 */
package com.pelrerel.amiondroid.repositories.features.survey

import com.pelrerel.amiondroid.domain.features.whoison.repositories.SurveyRepository
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyFirebase
import com.pelrerel.amiondroid.domain.features.whoison.sources.SurveyPrefs
import org.koin.core.annotation.Single
import java.time.LocalDateTime

@Single
class SurveyRepositoryImpl(
  private val surveyFirebase: SurveyFirebase,
  private val surveyPrefs: SurveyPrefs,
) : SurveyRepository {
  override suspend fun getSurveyLink(): String = surveyFirebase.getSurveyUrl()
  override fun getSurveySeenDate(): LocalDateTime? = surveyPrefs.getSurveySeenDate()
  override fun setSurveySeenDate(date: LocalDateTime) = surveyPrefs.setSurveySeenDate(date)
}
