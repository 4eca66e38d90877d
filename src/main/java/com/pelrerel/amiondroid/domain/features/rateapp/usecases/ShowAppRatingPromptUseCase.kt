/*
 * Decides whether to show the in-app rating prompt and starts a 90-day lockout whenever the answer
 * is yes. The checks run in order. First, the lockout must have passed, or the lockout override
 * must be on. Next, the repository must report rating enabled. Finally, either the install-date
 * override is on, or the app is over 14 days old with at least WHOS_ON_VISIT_THRESHOLD visits and
 * no rating. Because a true result writes a new lockoutDate, an immediate second call returns
 * false unless the lockout override is set.
 */
package com.pelrerel.amiondroid.domain.features.rateapp.usecases

import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.getOrDefault
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideAppRatingLockoutDateUseCase
import com.pelrerel.amiondroid.domain.features.debugdrawer.usecases.GetOverrideInstallDateUseCase
import com.pelrerel.amiondroid.domain.features.rateapp.repositories.AppRatingRepository
import com.pelrerel.amiondroid.domain.features.system.entities.AppInfoDataModel
import com.pelrerel.amiondroid.domain.features.system.usecases.GetCurrentAppInfoUseCase
import com.pelrerel.amiondroid.domain.utils.DateTimeHelper
import java.time.Instant
import java.util.concurrent.TimeUnit
import org.koin.core.annotation.Factory

@Factory
class ShowAppRatingPromptUseCase(
    private val appRatingRepository: AppRatingRepository,
    private val dateTimeHelper: DateTimeHelper,
    private val getOverrideInstallDateUseCase: GetOverrideInstallDateUseCase,
    private val getOverrideAppRatingLockoutDateUseCase: GetOverrideAppRatingLockoutDateUseCase,
    private val getCurrentAppInfoUseCase: GetCurrentAppInfoUseCase
) : BaseUseCase<Boolean> {

    /**
     * Compares the install instant with now minus 14 days. For example, an install 15 days ago
     * passes and one 13 days ago fails.
     */
    private fun hasHadAppForTwoWeeks(appInfoDataModel: AppInfoDataModel): Boolean {
        val installDate = appInfoDataModel.installDate
        return installDate.isBefore(dateTimeHelper.minusMillis(Instant.now(), TimeUnit.DAYS, 14L))
    }

    /**
     * An empty lockoutDate means no lockout was ever recorded, so the prompt is allowed. Any other
     * value must be text Instant.parse accepts, because anything else throws.
     */
    private fun isPastLockoutDate() = when {
        appRatingRepository.lockoutDate.isEmpty() -> true
        else -> Instant.parse(appRatingRepository.lockoutDate).isBefore(Instant.now())
    }

    override suspend fun run(): Either<Failure, Boolean> {
        val shouldShowAppRatingPrompt = when {
            isPastLockoutDate() || getOverrideAppRatingLockoutDateUseCase().getOrDefault(false) -> {
                when {
                    !appRatingRepository.inAppRatingEnabled() -> {
                        false
                    }
                    else -> {
                        // getOrThrow turns a failed app-info lookup into an exception rather than
                        // a false result.
                        val appInfoDataModel = getCurrentAppInfoUseCase().getOrThrow()

                        when {
                            // The install-date override alone yields true, which skips the age,
                            // visit-count and hasRated checks.
                            getOverrideInstallDateUseCase().getOrDefault(false) ||
                                (hasHadAppForTwoWeeks(appInfoDataModel) && appRatingRepository.whosOnVisitCount >= WHOS_ON_VISIT_THRESHOLD && !appRatingRepository.hasRated) -> {
                                true
                            }
                            else -> {
                                false
                            }
                        }.also { shouldShowAppRatingPrompt ->
                            if (shouldShowAppRatingPrompt) {
                                val lockoutDate = dateTimeHelper.plusMillis(Instant.now(), TimeUnit.DAYS, 90L).toString()
                                appRatingRepository.lockoutDate = lockoutDate
                            }
                        }
                    }
                }
            }
            else -> false
        }

        return Either.Success(shouldShowAppRatingPrompt)
    }
}
