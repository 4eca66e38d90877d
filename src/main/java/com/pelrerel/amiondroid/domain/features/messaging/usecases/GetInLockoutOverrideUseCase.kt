/*
 * Reads a one-shot lockout override from messaging prefs and reports whether it is still active.
 * If the override flag is off, the answer is false. Otherwise the stored deadline is compared with
 * the current time.
 */
package com.pelrerel.amiondroid.domain.features.messaging.usecases

import com.pelrerel.amiondroid.domain.bases.Either
import com.pelrerel.amiondroid.domain.bases.usecases.SynchronousUseCase
import com.pelrerel.amiondroid.domain.errors.Failure
import com.pelrerel.amiondroid.domain.features.messaging.sources.MessagingPrefs
import org.koin.core.annotation.Factory

@Factory
class GetInLockoutOverrideUseCase(
  private val messagingPrefs: MessagingPrefs,
) : SynchronousUseCase<Boolean> {

  override fun run(): Either<Failure, Boolean> {
    // The override is consumed on read: the stored timeout is reset to 0
    val inLockoutOverride = if (messagingPrefs.inFeatureLockOverride) {
      // Read the deadline before clearing it, because the comparison below needs the old value.
      val lockoutOverrideTimeout = messagingPrefs.featureLockOverrideTimeout
      messagingPrefs.featureLockOverrideTimeout = 0
      // For example, a deadline 5000 ms after now gives true. Later reads compare 0 and give false
      // until the timeout is written again, because the flag itself is not cleared.
      Either.success(lockoutOverrideTimeout > System.currentTimeMillis())
    } else {
      Either.success(false)
    }

    return inLockoutOverride
  }
}
