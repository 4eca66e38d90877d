package com.pelrerel.amiondroid.presentation.features.messaging

import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * From the start: signed in and set up, a conversation opened from the inbox shows
 * its messages, and a text sent from it shows in the conversation and reaches the GraphQL stand-in;
 * opened again, the conversation labels that text as sent, not as sending.
 */
@RunWith(RobolectricTestRunner::class)
class OpenAndSendMessageTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a conversation opened from the inbox shows its messages and sends a text`() {
        SetUpTest.withSetUpApp { servers, _ ->
            Windows.click("Messages")
            Windows.waitFor("Priya Shah")

            Windows.click("Priya Shah")
            Windows.waitFor("Can you take my Saturday night?")
            Windows.waitFor("Yes, I can swap it.")

            Windows.typeInLastField("See you at seven")
            Windows.clickIconAfter("See you at seven")
            Windows.waitFor("See you at seven")
            val sent = servers.state().conversations.single().messages.last()
            assertEquals("See you at seven", sent.body)

            Windows.clickIconBefore("Priya Shah")
            Windows.click("Priya Shah")
            Windows.waitFor("See you at seven")
            assertFalse(Windows.text(), "Sending" in Windows.text())
        }
    }
}

/**
 * From the start: a conversation whose last page of messages comes without an end cursor, as many
 * GraphQL servers send it, opens from the inbox and shows its messages.
 */
@RunWith(RobolectricTestRunner::class)
class OpenLastPageWithoutCursorTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a conversation whose last page has no end cursor shows its messages`() {
        SetUpTest.withSetUpApp({ servers -> servers.state().lastMessagesPageWithoutCursor = true }) { _, _ ->
            Windows.click("Messages")
            Windows.waitFor("Priya Shah")

            Windows.click("Priya Shah")
            Windows.waitFor("Can you take my Saturday night?")
            Windows.waitFor("Yes, I can swap it.")
        }
    }
}
