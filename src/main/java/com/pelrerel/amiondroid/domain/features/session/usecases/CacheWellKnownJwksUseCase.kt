/*
 * Asks the session repository to cache the well-known JWKS, logging an AuthException and mapping
 * it to a fixed data failure.
 */
package com.pelrerel.amiondroid.domain.features.session.usecases

import app.core.AuthException
import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.BaseUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.auth.contracts.repositories.SessionRepository
import org.koin.core.annotation.Factory

@Factory
class CacheWellKnownJwksUseCase(
  private val sessionRepository: SessionRepository
): BaseUseCase<Unit> {

  override suspend fun run(): Either<Failure, Unit> {
    // Only AuthException is caught, so any other exception from cacheWellKnownJwks propagates past
    // this use case.
    try {
      sessionRepository.cacheWellKnownJwks()
      return Unit.success()
    } catch (e: AuthException) {
      e.log("Auth!! $e")
      return Either.error(CacheWellKownJwksFailure)
    }
  }

  /**
   * This is a single shared object, so callers can compare the failure by identity.
   */
  object CacheWellKownJwksFailure : Failure.DataFailure("Unable to fetch well known jwks.")
}
