/*
 * Logs the user out when ShouldEndPRASessionUseCase reports that the session should end. A
 * negative answer is remembered so later calls skip the check.
 */
package com.pelrerel.amiondroid.presentation.features.pra

import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.logging.log
import com.pelrerel.amiondroid.domain.features.pra.usecases.ShouldEndPRASessionUseCase
import com.pelrerel.amiondroid.domain.features.session.usecases.LogOutUseCase
import org.koin.core.annotation.Single

@Single
class PRAHelper(
  private val logOutUseCase: LogOutUseCase,
  private val shouldEndPRASessionUseCase: ShouldEndPRASessionUseCase
) {
  /**
   * This flag is shared by every caller because the class is a Koin single. It becomes true only
   * after the use case answers false.
   */
  private var hasChecked = false

  suspend fun checkShouldEndSession() {
    log("PRA hasChecked: $hasChecked")
    // Only check for ending session once, unless you fail the check. Then you can check again.
    if (hasChecked) return
    // If the use case fails, getOrThrow throws out of this function and leaves hasChecked false,
    // so the next call checks again.
    val shouldEnd = shouldEndPRASessionUseCase().getOrThrow()
    log("PRA shouldEnd: $shouldEnd")
    if (!shouldEnd) {
      hasChecked = true
      return
    }

    hasChecked = false
    logOutUseCase()
  }
}
