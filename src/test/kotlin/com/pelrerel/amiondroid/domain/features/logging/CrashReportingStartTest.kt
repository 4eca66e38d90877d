/*
 * Launches the app under Robolectric with a remote logging template whose throttle is 2500
 * milliseconds. It then checks that start-up planted a started BugSnagTree in Timber and that
 * GetBugsnagConfigUseCase puts a throttle from that template first among its filters. The use case
 * runs on Dispatchers.IO while the test keeps settling the main looper in 100 ms steps, so any
 * work it hands to the main thread can finish.
 */
package com.pelrerel.amiondroid.domain.features.logging

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.logging.filters.ThrottleFilter
import com.pelrerel.amiondroid.domain.features.logging.usecases.GetBugsnagConfigUseCase
import com.pelrerel.amiondroid.testing.AppHarness
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import timber.log.Timber

/** Crash and log reporting from the program's start, with its throttle from the remote logging config. */
@RunWith(RobolectricTestRunner::class)
class CrashReportingStartTest {
    /**
     * Koin is started with the app at each launch, so it is stopped after each test for the next
     * launch to start it again.
     */
    @After fun tearDown() { stopKoin() }

    @Test
    fun `the start plants the crash reporter, throttled as the remote config says`() {
        // Set before the servers and the app start, so the remote config holds a 2500 ms throttle
        // and no ignored events.
        FirebaseRemoteConfig.TEMPLATE["android_logging_config"] = """{"throttleMillis":2500,"eventsToIgnore":[]}"""
        val servers = AppHarness.startServers()
        try {
            AppHarness.launch().get()
            AppHarness.settle()

            assertTrue(Timber.forest().any { it is BugSnagTree })
            assertTrue(BugSnagTree.isStarted)
            val koin = GlobalContext.get()
            // Off the main thread, as the app's own scope runs it, while the main looper keeps turning.
            val result = CoroutineScope(Dispatchers.IO).async { koin.get<GetBugsnagConfigUseCase>().invoke() }
            // Up to 100 rounds of 100 ms, about 10 seconds, before the completion check below.
            repeat(100) { if (!result.isCompleted) AppHarness.settle(100) }
            assertTrue(result.isCompleted)
            val config = runBlocking { result.await() }.getOrThrow()
            // The expected throttle gets its second argument from the same Koin graph, so only the
            // 2500 from the template is under test.
            assertEquals(ThrottleFilter(2500, koin.get()), config.filters.first())
        } finally {
            servers.stop()
        }
    }
}
