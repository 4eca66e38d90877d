package com.pelrerel.amiondroid.presentation.features.messaging

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.text.AnnotatedString
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.Windows.label
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * From the start: "Compose message" in the inbox opens the participant selector; the
 * coworkers picked there become the recipients of a new conversation in the GraphQL stand-in, and
 * the inbox then lists it with the earlier conversation.
 */
@RunWith(RobolectricTestRunner::class)
class NewConversationTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `a message to chosen coworkers starts a new conversation with them`() {
        // No headline ad for this user: the inbox's list header stays empty.
        SetUpTest.withSetUpApp({ it.state().ads.clear() }) { servers, activity ->
            Windows.click("Messages")
            Windows.waitFor("Priya Shah")

            Windows.click("Compose message")
            // Each coworker is searched by first name and chosen by full name, in this order.
            pick("Marcus", "Marcus Bell")
            pick("Elena", "Elena Ruiz")

            Windows.typeInLastField("Welcome to the team")
            // The icon after the typed text sends it.
            Windows.clickIconAfter("Welcome to the team")
            Windows.waitFor("Welcome to the team")
            // The newest conversation on the server is the one just started.
            val started = servers.state().conversations.last()
            // The recipients keep the order they were picked in, after Jordan Lee.
            assertEquals(listOf("Jordan Lee", "Marcus Bell", "Elena Ruiz"), started.people.map { it.name })
            assertEquals(listOf("Welcome to the team"), started.messages.map { it.body })

            // Back in the inbox, the new conversation is listed and the earlier one stays.
            (activity as ComponentActivity).onBackPressedDispatcher.onBackPressed()
            // The new conversation is listed under the first names of the coworkers picked.
            Windows.waitFor("Marcus, Elena")
            Windows.waitFor("Priya Shah")
        }
    }
}

/**
 * A hardware Backspace in the selector's empty search field marks the last coworker chosen, and a
 * second one removes them (one class a test: FirebaseApp keeps process-wide state).
 */
@RunWith(RobolectricTestRunner::class)
class NewConversationBackspaceTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `one Backspace press in the empty search field keeps the last coworker, a second removes them`() {
        SetUpTest.withSetUpApp({ it.state().ads.clear() }) { _, activity ->
            Windows.click("Messages")
            Windows.waitFor("Priya Shah")

            Windows.click("Compose message")
            pick("Marcus", "Marcus Bell")

            // A press on a hardware keyboard comes as a key-down and a key-up.
            fun backspace() {
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DEL))
                activity.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DEL))
                Windows.settle()
            }
            backspace()
            // The first press only marks the chip, so Marcus Bell still shows.
            assertTrue("one Backspace press removed the chip", Windows.nodes().any { "Marcus Bell" in it.label() })
            backspace()
            // The second press removes the marked chip.
            assertFalse("a second Backspace press kept the chip", Windows.nodes().any { "Marcus Bell" in it.label() })
        }
    }
}

/** Searches [query] and clicks the coworker [name] once the selector lists it. */
private fun pick(query: String, name: String) {
    // Fails if the name never shows after the search.
    search(query)
    Windows.waitFor(name)
    Windows.click(name)
}

/** Types [query] into the selector's search field, the first text field on the screen. */
private fun search(query: String) {
    // Sets the field's text through its semantics action, replacing whatever was there. Throws if
    // no text field is on screen.
    Windows.nodes().first { it.config.contains(SemanticsActions.SetText) }.config[SemanticsActions.SetText].action!!
        .invoke(AnnotatedString(query))
    // Lets the search results load.
    Windows.settle()
}
