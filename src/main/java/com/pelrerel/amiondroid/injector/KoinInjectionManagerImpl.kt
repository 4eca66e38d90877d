/*
 * Restarts dependency injection on log out: it stops the running Koin context and then starts
 * injection again for the same application.
 */
package com.pelrerel.amiondroid.injector

import android.app.Application
import com.pelrerel.amiondroid.presentation.di.KoinInjectionManager
import org.koin.core.context.stopKoin

class KoinInjectionManagerImpl(
  private val application: Application
) : KoinInjectionManager {
  private fun startInjection() {
    startInjection(application)
  }

  private fun stopInjection() {
    stopKoin()
  }

  override fun logOut() {
    stopInjection()
    startInjection()
  }
}
