package com.pelrerel.amiondroid

import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The README's start command: runs the app under Robolectric against the local servers and prints
 * what the screen shows. Not a test (its name keeps it out of `mvn test`).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @After fun tearDown() { stopKoin() }

    @Test fun start() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            // start.seconds is in seconds and defaults to 5, so the default settles for 5000 ms.
            AppHarness.settle(System.getProperty("start.seconds", "5").toLong() * 1000)
            println("==== ${activity.javaClass.name} ====")
            print(AppHarness.screen(activity))
        } finally {
            // The servers stop even when launch or settle throws, so they are not left running.
            servers.stop()
        }
    }
}
