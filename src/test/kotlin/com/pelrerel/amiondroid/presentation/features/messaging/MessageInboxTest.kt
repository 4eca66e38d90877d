package com.pelrerel.amiondroid.presentation.features.messaging

import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The Messages tab, from the start: signed in and set up, the inbox shows the conversations the
 * GraphQL stand-in holds for the user, with the other participant and the newest message.
 */
@RunWith(RobolectricTestRunner::class)
class MessageInboxTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the inbox lists the user's conversations`() {
        SetUpTest.withSetUpApp { _, _ ->
            Windows.click("Messages")

            Windows.waitFor("Priya Shah")
            Windows.waitFor("Thanks! Handover notes to follow.")
        }
    }
}
