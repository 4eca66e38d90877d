/*
 * Forwards the destination in Params to NavigationRepository.notifyTabSelection, then returns a
 * Unit success once that suspending call completes. The use case has no failure path of its own.
 */
package com.pelrerel.amiondroid.domain.features.navigation.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.ParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.repositories.NavigationRepository
import org.koin.core.annotation.Factory

@Factory
class NotifyTabSelectionUseCase(
    private val repository: NavigationRepository
) : ParamsUseCase<Unit, NotifyTabSelectionUseCase.Params> {

    data class Params(val selectedTab: Destination)

    override suspend fun run(params: NotifyTabSelectionUseCase.Params): Either<Failure, Unit> {
        /**
         * An exception thrown by the repository is not caught in run, so it reaches the caller
         * rather than becoming a Failure.
         */
        repository.notifyTabSelection(params.selectedTab)
        return Unit.success()
    }
}
