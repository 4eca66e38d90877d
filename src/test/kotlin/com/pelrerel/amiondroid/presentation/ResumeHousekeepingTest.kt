/*
 * Launches and sets up the app, then changes the device's 12/24-hour setting and unlocks Messages
 * without the app noticing. It then pauses and resumes the activity through its controller. After
 * the resume settles, SystemRepository's 24-hour flag must follow the new setting,
 * FeatureLockPrefs must report Messages locked again, and the account sync table must hold at
 * least one record.
 */
package com.pelrerel.amiondroid.presentation

import android.provider.Settings
import com.pelrerel.amiondroid.domain.features.account.sources.AccountSyncRoom
import com.pelrerel.amiondroid.domain.features.featurelock.sources.FeatureLockPrefs
import com.pelrerel.amiondroid.domain.features.system.repositories.SystemRepository
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The housekeeping each resume runs: the device's 12/24-hour setting is read again,
 * Messages is locked again, and the signed-in user's logins get their sync record.
 */
@RunWith(RobolectricTestRunner::class)
class ResumeHousekeepingTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a resume reads the clock format again, re-locks Messages and records the logins' sync`() {
        val resolver = RuntimeEnvironment.getApplication().contentResolver
        val servers = AppHarness.startServers()
        try {
            // Written before launch, so the read at start-up sees the 24-hour format.
            Settings.System.putString(resolver, Settings.System.TIME_12_24, "24")
            val controller = AppHarness.launch()
            SetUpTest.setUp(controller.get())
            val koin = GlobalContext.get()
            // observe24hrFormatEnabled holds a current value, so it is read directly without
            // collecting.
            assertEquals(true, koin.get<SystemRepository>().observe24hrFormatEnabled().value)

            // Switched to 12-hour behind the app's back, so only a fresh read on resume can pick
            // it up.
            Settings.System.putString(resolver, Settings.System.TIME_12_24, "12")
            // Unlocked so the check below can only pass if the resume locks it again.
            runBlocking { koin.get<FeatureLockPrefs>().setMessagesLocked(false) }
            // Drives the activity through onPause and then onResume, the resume that runs the
            // housekeeping.
            controller.pause().resume()
            AppHarness.settle()

            assertEquals(false, koin.get<SystemRepository>().observe24hrFormatEnabled().value)
            assertTrue(runBlocking { koin.get<FeatureLockPrefs>().observeIsMessagesLocked().first() })
            // The Room query runs on Dispatchers.IO, and a null result counts as empty.
            val syncs = runBlocking(Dispatchers.IO) { koin.get<AccountSyncRoom>().getAllAccountsSyncs() }.orEmpty()
            assertFalse(syncs.isEmpty())
        } finally {
            servers.stop()
        }
    }
}
