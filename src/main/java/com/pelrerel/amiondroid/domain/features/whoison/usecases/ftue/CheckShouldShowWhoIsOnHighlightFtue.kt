package com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import org.koin.core.annotation.Factory

/**
 * Checks whether the WhoIsOn highlight should be shown
 */
@Factory
class CheckShouldShowWhoIsOnHighlightFtue(
        private val navigationPrefs: NavigationPrefs
) : SynchronousUseCase<Boolean> {
    /**
     * Not idempotent: the first call returns true and marks the highlight viewed, so every later
     * call returns false. Call it only when the highlight will actually be shown.
     */
    override fun run(): Either<Failure, Boolean> {
        // If the highlight has not been viewed yet, the result will be true
        val hasViewedWhoIsOnHighlight = navigationPrefs.hasViewedWhoIsOnHighlight()
        // The highlight should only be shown once. After showing it the first time, save it as true
        navigationPrefs.setWhoIsOnHighlightViewed(true)
        // The flag is read before it is written, so the result reflects the state before this
        // call.
        return Either.success(!hasViewedWhoIsOnHighlight)
    }
}
