/*
 * Streams the system's 24-hour time setting from SystemRepository as Either results, and never
 * emits a Failure.
 */
package com.pelrerel.amiondroid.domain.features.system.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.FlowUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import org.koin.core.annotation.Factory

@Factory
class Observe24hrFormatUseCase(
    private val systemRepository: SystemRepository,
) : FlowUseCase<Boolean> {

    override fun run(): Flow<Either<Failure, Boolean>> {
        // Nulls are dropped and repeats in a row are suppressed before wrapping. For example,
        // upstream true, true, null, false reaches collectors as success(true), success(false).
        return systemRepository.observe24hrFormatEnabled().filterNotNull().distinctUntilChanged()
            .as24hrFormatFlow()
    }

    private fun Flow<Boolean>.as24hrFormatFlow(): Flow<Either<Failure, Boolean>> =
        Observe24hrFormatFlow(this)
}
