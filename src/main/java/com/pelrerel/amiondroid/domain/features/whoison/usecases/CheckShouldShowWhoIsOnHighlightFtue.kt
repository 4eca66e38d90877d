/*
 * Tells whether the who-is-on highlight guide should show, and records it as viewed in the same
 * call.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs

class CheckShouldShowWhoIsOnHighlightFtue(private val navigationPrefs: NavigationPrefs) :
    SynchronousUseCase<Boolean> {
    override fun run(): Either<Failure, Boolean> {
        // Read before the write below; if the order were swapped, this would always return false.
        // The first call returns true and every later call returns false.
        val hasViewed = navigationPrefs.hasViewedWhoIsOnHighlight()
        navigationPrefs.setWhoIsOnHighlightViewed(true)
        return Either.success(!hasViewed)
    }
}
