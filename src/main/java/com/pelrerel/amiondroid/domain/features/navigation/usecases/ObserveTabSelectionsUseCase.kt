/*
 * Exposes the repository's stream of tab selections as a FlowUseCase. Each emitted Destination is
 * wrapped in a success Either, so this mapping never emits a Failure.
 */
package com.pelrerel.amiondroid.domain.features.navigation.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.navigation.Destination
import com.pelrerel.amiondroid.domain.features.navigation.repositories.NavigationRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.koin.core.annotation.Factory

@Factory
class ObserveTabSelectionsUseCase(
    private val repository: NavigationRepository,
) : FlowUseCase<Destination> {
    override fun run(): Flow<Either<Failure, Destination>> {
        // Exceptions from the upstream flow are not converted into Failures here.
        return repository.observeTabSelections().map { Either.success(it) }
    }
}
