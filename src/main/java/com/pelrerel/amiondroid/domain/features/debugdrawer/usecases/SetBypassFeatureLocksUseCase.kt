/*
 * Passes a Boolean to DebugDrawerPrefs.bypassFeatureLocks through a synchronous use case that
 * takes one parameter.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousParamsUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.debugdrawer.sources.DebugDrawerPrefs
import org.koin.core.annotation.Factory

/**
 * The field is named debugRepository, but its type is DebugDrawerPrefs.
 */
@Factory
class SetBypassFeatureLocksUseCase(private val debugRepository: DebugDrawerPrefs) : SynchronousParamsUseCase<Unit, Boolean> {
  /**
   * The return value of bypassFeatureLocks is wrapped directly, so it must be Unit to satisfy the
   * declared Either<Failure, Unit>.
   */
  override fun run(params: Boolean): Either<Failure, Unit> = Either.success(debugRepository.bypassFeatureLocks(params))
}
