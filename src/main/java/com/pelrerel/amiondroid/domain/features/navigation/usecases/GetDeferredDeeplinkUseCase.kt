/*
 * Reads the deferred deeplink from NavigationPrefs and turns an empty stored value into a failure,
 * so callers get either a non-empty link or NoDeferredDeeplinkSaved.
 */
package com.pelrerel.amiondroid.domain.features.navigation.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs

class GetDeferredDeeplinkUseCase(private val navigationPrefs: NavigationPrefs): SynchronousUseCase<String> {

    override fun run(): Either<Failure, String> {
        if (navigationPrefs.deferredDeeplink.isEmpty())
            return Either.error(NoDeferredDeeplinkSaved)
        return Either.success(navigationPrefs.deferredDeeplink)
    }

    /**
     * A single shared failure instance, so callers can match it by identity.
     */
    object NoDeferredDeeplinkSaved:
        Failure.DataFailure("No deferred deeplink found in shared prefs")

}
