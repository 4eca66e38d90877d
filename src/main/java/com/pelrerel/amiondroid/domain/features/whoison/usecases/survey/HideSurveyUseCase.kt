/*
 * Stores the current moment as the survey's seen date and always reports success, running
 * synchronously.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases.survey

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.repositories.SurveyRepository
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import org.koin.core.annotation.Factory

/**
 * Hides the who-is-on survey nudge by storing now as the date the survey was seen.
 */
@Factory
class HideSurveyUseCase(
    private val surveyRepository: SurveyRepository,
    private val dateTimeHelper: DateTimeHelper
) : SynchronousUseCase<Unit> {

    override fun run(): Either<Failure, Unit> {
        // GetSurveyLinkUseCase then returns an empty link, since the stored date is not after
        // today.
        surveyRepository.setSurveySeenDate(dateTimeHelper.getNow())
        return Either.success(Unit)
    }
}
