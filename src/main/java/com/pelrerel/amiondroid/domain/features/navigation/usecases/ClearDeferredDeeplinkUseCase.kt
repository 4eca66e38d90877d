/*
 * Removes the deferred deeplink kept in NavigationPrefs, as a synchronous use case whose result
 * carries no data.
 */
package com.pelrerel.amiondroid.domain.features.navigation.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs

class ClearDeferredDeeplinkUseCase(
    private val navigationPrefs: NavigationPrefs
) : SynchronousUseCase<Unit> {

    override fun run(): Either<Failure, Unit> {
        // Success is returned whether or not a deeplink was stored beforehand.
        navigationPrefs.clearDeferredDeeplink()
        return Unit.success()
    }
}
