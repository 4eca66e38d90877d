package com.pelrerel.amiondroid.presentation.features.messaging

import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.Windows.label
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import java.time.Instant

/**
 * The Messages tab, from the start: signed in and set up, the inbox shows the conversations the
 * GraphQL stand-in holds for the user, with the other participant and the newest message; scrolled
 * to its end, it loads the next page after the first, oldest last, and shows no loading row once
 * the last page is in.
 */
@RunWith(RobolectricTestRunner::class)
class MessageInboxTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the inbox lists the user's conversations, page after page`() {
        // 17 more conversations than the seeded one, older than it: "Note 01" the newest, "Note 17"
        // the oldest; the stand-in pages 15 at a time.
        SetUpTest.withSetUpApp({ servers ->
            val state = servers.state()
            // 17 plus the seeded one makes 18: a first page of 15 and a second of 3.
            for (i in 1..17) {
                val conversation = state.conversation(listOf(state.staff(1), state.staff(3)), null)
                val message = conversation.add(state, state.staff(3), "Note %02d".format(i), listOf())
                // Note i is 60 × (100 + i) seconds old: Note 01 is 101 minutes old, Note 17 117
                // minutes, so a higher number is older.
                message.createdAt = Instant.now().minusSeconds(60L * (100 + i))
                // The conversation's time follows its newest message, which sets its place in the
                // inbox.
                conversation.updatedAt = message.createdAt
            }
        }) { _, _ ->
            Windows.click("Messages")

            Windows.waitFor("Priya Shah")
            Windows.waitFor("Thanks! Handover notes to follow.")

            // Each try scrolls the last scrollable node down by 10000 px; reaching the end of the
            // list asks for the next page.
            Windows.waitUntil("the inbox never scrolled to \"Note 17\"") {
                Windows.nodes().last { it.config.contains(SemanticsActions.ScrollBy) }
                    .config[SemanticsActions.ScrollBy].action!!.invoke(0f, 10000f)
                Windows.nodes().any { "Note 17" in it.label() }
            }
            Windows.settle()
            // Lazy rows come in the order they were composed; their place on screen tells the order.
            val last = Windows.nodes().filter { "Note " in it.label() }.maxBy { it.boundsInRoot.top }
            // The regex keeps only "Note NN" from the row's whole label.
            assertEquals("Note 17", Regex("Note \\d+").find(last.label())?.value)
            // The pull-to-refresh indicator's progress is determinate; a loading row's is not.
            assertFalse("a loading row stays after the last page", Windows.nodes().any {
                // An indeterminate progress node marks a loading row still waiting.
                it.config.getOrNull(SemanticsProperties.ProgressBarRangeInfo) == ProgressBarRangeInfo.Indeterminate
            })
        }
    }
}
