package com.pelrerel.amiondroid.presentation.features.settings

import androidx.appcompat.app.AppCompatDelegate
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveFollowSystemDarkModeUseCase
import com.pelrerel.amiondroid.domain.features.settings.usecases.ObserveUserSettingDarkModeUseCase
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.Windows.label
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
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

/**
 * Dark mode, from settings: turning off "follow the system" and picking a device mode saves the
 * choice and applies it; the night mode recreates the activity, which stays on settings (the router
 * does not push the start tab onto the restored back stack); settings then names the choice.
 */
@RunWith(RobolectricTestRunner::class)
class DarkModeTest {
    /**
     * The default night mode is process-wide in AppCompatDelegate. It is reset, or the mode set
     * here would carry into later tests.
     */
    @After fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    /** Still on settings with the dialog open, not sent back to the tabs. */
    private fun assertOnDarkModeDialog() {
        val text = Windows.text()
        assertTrue(text, "Customisation" in text && "Appearance" in text)
        assertFalse(text, "My schedule" in text)
    }

    /** The saved choice (follow the system, dark) and the night mode applied. */
    private fun assertMode(dark: Boolean) {
        val koin = GlobalContext.get()
        runBlocking(Dispatchers.IO) {
            // Both checks expect "follow the system" to be off.
            assertFalse(koin.get<ObserveFollowSystemDarkModeUseCase>().invoke().first().getOrThrow())
            assertEquals(dark, koin.get<ObserveUserSettingDarkModeUseCase>().invoke().first().getOrThrow())
        }
        val mode = if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        // The mode actually applied, besides the saved one.
        assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
    }

    @Test fun `dark mode chosen in settings is saved and applied`() {
        // Without a full-screen ad, nothing covers settings when the app starts.
        SetUpTest.withSetUpApp({ SettingsPagesTest.noFullscreenAd(it) }) { _, _ ->
            Windows.waitFor("Who's on")
            Windows.click("Settings")
            Windows.waitFor("Dark mode")
            Windows.click("Dark mode")
            Windows.waitFor("Appearance")

            // The follow-the-system switch, on at first, turned off: the device's own choice,
            // dark until changed, applies; the recreated activity stays on the open dialog.
            val all = Windows.nodes()
            // Takes the last node labelled "Appearance", then the first toggle after it: the
            // switch on that row.
            val switch = all.drop(all.indexOfLast { "Appearance" in it.label() })
                .first { it.config.contains(SemanticsProperties.ToggleableState) }
            // The switch's click action is invoked directly, not tapped by label.
            switch.config[SemanticsActions.OnClick].action!!.invoke()
            // The change of night mode recreates the activity; the wait covers the recreation.
            Windows.settle(3000)
            assertMode(dark = true)
            assertOnDarkModeDialog()

            // Light picked in the dialog: saved, applied, and named in settings once confirmed.
            Windows.click("light device")
            Windows.settle(3000)
            assertMode(dark = false)
            assertOnDarkModeDialog()
            // OK confirms the dialog. The settings row then reads the choice together with its
            // title.
            Windows.click("OK")
            Windows.waitFor("Dark mode Light")
        }
    }
}
