/*
 * Decides whether the who-is-on first-time guide should appear, based on the viewed flag in the
 * navigation prefs.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs

class CheckShouldShowWhoIsOnFtueUseCase(private val navigationPrefs: NavigationPrefs) :
    SynchronousUseCase<Unit> {

    object WhoIsOnFtueAlreadyShown : Failure.DataFailure("Who is on ftue already shown")

    /**
     * Success means the guide should be shown. Once the flag is set, this returns the
     * `WhoIsOnFtueAlreadyShown` error instead. It only reads the flag and never sets it.
     */
    override fun run(): Either<Failure, Unit> =
        if (navigationPrefs.hasViewedWhoIsOn()) {
            Either.error(WhoIsOnFtueAlreadyShown)
        } else {
            Unit.success()
        }
}
