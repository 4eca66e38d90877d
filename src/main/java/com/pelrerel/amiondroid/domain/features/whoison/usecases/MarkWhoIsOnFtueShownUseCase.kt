/*
 * Marks the who-is-on view as seen by setting whoIsOnViewed on NavigationPrefs to true, then
 * reports success. Calling it again leaves the flag true and succeeds again.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs

internal class MarkWhoIsOnFtueShownUseCase(
    private val navigationPrefs: NavigationPrefs
) : SynchronousUseCase<Unit> {

    override fun run(): Either<Failure, Unit> {
        navigationPrefs.whoIsOnViewed = true
        return Unit.success()
    }
}
