/*
 * Reads the saved tab from NavigationPrefs and returns it as a route title. It fails when nothing
 * is saved, and rewrites a stored enum name as its route title.
 */
package com.pelrerel.amiondroid.domain.features.navigation.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import org.koin.core.annotation.Factory

@Factory
class GetSavedSelectedTabUseCase(
    private val navigationPrefs: NavigationPrefs
) : SynchronousUseCase<String> {

    object NoSavedSelectedTab : Failure.DataFailure("No saved tab found in shared prefs")

    override fun run(): Either<Failure, String> {
        if (navigationPrefs.savedSelectedTab.isEmpty()) {
            return Either.error(NoSavedSelectedTab)
        }

        val tabAsString = navigationPrefs.savedSelectedTab

        /**
         * A stored "MY_SCHEDULE" matches an enum name and becomes "my_schedule_screen"; a value
         * that is already a route title, or is unknown, is returned unchanged.
         */
        val destination = Destination.entries.firstOrNull { it.name == tabAsString }
        val routeTitle = destination?.let { it.routeTitle } ?: tabAsString

        /**
         * The value is written back only when it was converted, so later reads find the route
         * title and skip the mapping.
         */
        if (routeTitle != tabAsString) {
            navigationPrefs.savedSelectedTab = routeTitle
        }
        return Either.success(routeTitle)
    }
}
