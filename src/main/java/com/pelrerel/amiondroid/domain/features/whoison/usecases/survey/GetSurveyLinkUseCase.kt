package com.pelrerel.amiondroid.domain.features.whoison.usecases.survey

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.SurveyRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.annotation.Factory

/**
 * Returns the who-is-on survey link, or an empty string once the survey has been hidden on or
 * before today.
 */
@Factory
class GetSurveyLinkUseCase(
    private val surveyRepository: SurveyRepository,
    private val dateTimeHelper: DateTimeHelper
) : BaseUseCase<String> {

    override suspend fun run(): Either<Failure, String> {
        val seenDate = surveyRepository.getSurveySeenDate()
        // Hidden while the seen date is today or earlier. A seen date after today leaves the link
        // shown, and no seen date never hides it.
        if (seenDate != null && !dateTimeHelper.isAfterToday(seenDate.toLocalDate())) {
            return Either.success("")
        }
        return Either.success(surveyRepository.getSurveyLink())
    }
}
