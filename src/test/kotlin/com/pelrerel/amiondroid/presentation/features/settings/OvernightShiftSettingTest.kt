package com.pelrerel.amiondroid.presentation.features.settings

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.state.ToggleableState
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.Windows.label
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Settings, from the start: signed in and set up, the schedule toolbar opens the settings home;
 * the "Show overnight shifts twice" display option, switched there, is still switched when
 * the app is opened again and settings with it.
 */
@RunWith(RobolectricTestRunner::class)
class OvernightShiftSettingTest {
    @After fun tearDown() { stopKoin() }

    private val option = "Show overnight shifts twice"

    /** The state of the switch on the option's row. */
    private fun switched(): ToggleableState {
        val all = Windows.nodes()
        // The last node carrying the option's label, then the first toggle after it: the switch on
        // that row.
        val at = all.indexOfLast { option in it.label() }
        return all.drop(at).first { it.config.contains(SemanticsProperties.ToggleableState) }
            .config[SemanticsProperties.ToggleableState]
    }

    @Test fun `a display option switched in settings is kept`() {
        SetUpTest.withSetUpApp { _, _ ->

            Windows.click("Settings")
            Windows.waitFor("Customisation")
            Windows.waitFor(option)
            // The state before is read first, so the test holds whichever way the option starts.
            val before = switched()
            Windows.click(option)
            val after = if (before == ToggleableState.On) ToggleableState.Off else ToggleableState.On
            assertEquals(after, switched())

            // A new activity, as when the app is opened again; the saved option must carry over to
            // it.
            AppHarness.launch().get()
            Windows.waitFor("My schedule")
            Windows.click("Settings")
            Windows.waitFor(option)
            assertEquals(after, switched())
        }
    }
}
