/*
 * Stores a tab name in NavigationPrefs, where GetSavedSelectedTabUseCase later reads it. An empty
 * name is rejected with TabNameEmpty.
 */
package com.pelrerel.amiondroid.domain.features.navigation.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.sources.NavigationPrefs
import org.koin.core.annotation.Factory

@Factory
class SetSavedSelectedTabUseCase(
    private val navigationPrefs: NavigationPrefs
) : SynchronousParamsUseCase<Unit, SetSavedSelectedTabUseCase.Params> {

    object TabNameEmpty : Failure.DataFailure("Tab name cannot be empty!")

    data class Params(val tabName: String)

    override fun run(params: Params): Either<Failure, Unit> {
        /**
         * Rejecting empty matters because the getter reads an empty stored value as no saved tab.
         * Any non-empty string is stored unchecked against Destination.
         */
        return if (params.tabName.isNotEmpty()) {
            navigationPrefs.savedSelectedTab = params.tabName
            Unit.success()
        } else {
            Either.Error(TabNameEmpty)
        }
    }
}
