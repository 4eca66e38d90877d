package com.pelrerel.amiondroid.presentation

import android.app.Application
import androidx.work.Configuration
import com.pelrerel.amiondroid.injector.getAmionWorkManagerConfiguration
import com.pelrerel.amiondroid.injector.startInjection

/**
 * Starts Koin once for the process and hands WorkManager the Koin-backed worker factory.
 */
class AmionApplication : Application(), Configuration.Provider {

  override fun onCreate() {
    super.onCreate()
    // Koin must be running before anything injects. Application.onCreate runs before any activity,
    // service or receiver is created.
    startInjection(this)
  }

  override val workManagerConfiguration: Configuration
    get() = getAmionWorkManagerConfiguration()
}
