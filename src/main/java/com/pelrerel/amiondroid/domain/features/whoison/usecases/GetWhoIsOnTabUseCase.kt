/*
 * Wraps the repository's current WhoIsOnTab in a successful Either. There is no failure branch, so
 * the result is a success whenever getWhoIsOnTab returns.
 */
package com.pelrerel.amiondroid.domain.features.whoison.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.whoison.entities.WhoIsOnTab
import com.pelrerel.amiondroid.domain.features.whoison.repositories.ShiftRepository

internal class GetWhoIsOnTabUseCase(private val repository: ShiftRepository) : SynchronousUseCase<WhoIsOnTab> {
    override fun run(): Either<Failure, WhoIsOnTab> = Either.success(repository.getWhoIsOnTab())
}
