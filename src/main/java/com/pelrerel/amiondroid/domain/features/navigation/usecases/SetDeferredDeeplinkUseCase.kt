/*
 * Saves a deferred deeplink into NavigationPrefs from Params, rejecting empty strings before
 * anything is written.
 */
package com.pelrerel.amiondroid.domain.features.navigation.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs

class SetDeferredDeeplinkUseCase(
    private val navigationPrefs: NavigationPrefs
    ): SynchronousParamsUseCase<Unit, SetDeferredDeeplinkUseCase.Params> {

    override fun run(params: Params): Either<Failure, Unit> {
        // For example, Params("") returns DeferredDeeplinkEmpty and leaves any previously stored
        // deeplink untouched.
        if(params.deferredDeeplink.isEmpty())
            return Either.error(DeferredDeeplinkEmpty)
        // A non-empty value overwrites whatever deeplink was stored before, without looking at the
        // old value.
        navigationPrefs.deferredDeeplink = params.deferredDeeplink
        return Unit.success()

    }

    data class Params(val deferredDeeplink: String)

    object DeferredDeeplinkEmpty:
        Failure.DataFailure("Empty deferred deeplink cannot be saved")
}
