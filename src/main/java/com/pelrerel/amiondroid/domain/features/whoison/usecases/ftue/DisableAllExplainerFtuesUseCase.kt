/*
 * Marks the explainers of all four features as viewed in NavigationPrefs so none of them is shown
 * again.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases.ftue

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import org.koin.core.annotation.Factory

/**
 * Sets all the explainer FTUEs as "viewed" to prevent them from ever being shown.
 */
@Factory
class DisableAllExplainerFtuesUseCase(
    private val navigationPrefs: NavigationPrefs
) : SynchronousUseCase<Unit> {

    /**
     * The setters run in sequence with no error handling, and success is returned once all have
     * run; the separate WhoIsOn highlight flag is left unchanged.
     */
    override fun run(): Either<Failure, Unit> {
        navigationPrefs.setWhoIsOnViewed(true)
        navigationPrefs.setMyScheduleViewed(true)
        navigationPrefs.setMessagesViewed(true)
        navigationPrefs.setClassicViewed(true)
        return Unit.success()
    }
}
