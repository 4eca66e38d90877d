/*
 * Overwrites the stored last update notice date in SystemPrefs with an empty string and then
 * reports success.
 */
package com.pelrerel.amiondroid.domain.features.debugdrawer.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.success
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.system.sources.SystemPrefs
import org.koin.core.annotation.Factory

@Factory
class ResetUpdateNoticeTimeoutUseCase(private val systemPrefs: SystemPrefs) : SynchronousUseCase<Unit> {
  /**
   * The also block writes to the prefs as a side effect and passes Unit on, so the write finishes
   * before the success result is built.
   */
  override fun run(): Either<Failure, Unit> = Unit.also { systemPrefs.lastUpdateNoticeDate = "" }.success()
}
