/*
 * Marks only the WhoIsOn explainer as viewed in NavigationPrefs, leaving the other features' flags
 * and the WhoIsOn highlight flag unchanged.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import org.koin.core.annotation.Factory

/**
 * Sets the WhoIsOn FTUE as "viewed" to prevent it from ever being shown.
 */
@Factory
class MarkWhoIsOnFtueShownUseCase(
    private val navigationPrefs: NavigationPrefs
) : SynchronousUseCase<Unit> {

    /**
     * Repeated calls write true again and still return success.
     */
    override fun run(): Either<Failure, Unit> {
        navigationPrefs.setWhoIsOnViewed(true)
        return Unit.success()
    }
}
