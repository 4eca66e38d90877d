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
import com.pelrerel.amiondroid.testing.AppHarness
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * Dark mode, from settings: turning off "follow the system" and picking a device mode saves the
 * choice and applies it (the night mode recreates the activity); settings then names it.
 */
@RunWith(RobolectricTestRunner::class)
class DarkModeTest {
    @After fun tearDown() {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
        stopKoin()
    }

    private fun openDarkMode() {
        Windows.waitFor("Who's on")
        Windows.click("Settings")
        Windows.waitFor("Dark mode")
        Windows.click("Dark mode")
        Windows.waitFor("Appearance")
    }

    /** The saved choice (follow the system, dark) and the night mode applied. */
    private fun assertMode(dark: Boolean) {
        val koin = GlobalContext.get()
        runBlocking(Dispatchers.IO) {
            assertFalse(koin.get<ObserveFollowSystemDarkModeUseCase>().invoke().first().getOrThrow())
            assertEquals(dark, koin.get<ObserveUserSettingDarkModeUseCase>().invoke().first().getOrThrow())
        }
        val mode = if (dark) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
        assertEquals(mode, AppCompatDelegate.getDefaultNightMode())
    }

    @Test fun `dark mode chosen in settings is saved and applied`() {
        val servers = AppHarness.startServers()
        try {
            SettingsPagesTest.noFullscreenAd(servers)
            SetUpTest.setUpPastExplainer(AppHarness.launch().get())
            openDarkMode()

            // The follow-the-system switch, on at first, turned off: the device's own choice,
            // dark until changed, applies; the activity is recreated and opens on the tabs.
            val all = Windows.nodes()
            val switch = all.drop(all.indexOfLast { "Appearance" in it.label() })
                .first { it.config.contains(SemanticsProperties.ToggleableState) }
            switch.config[SemanticsActions.OnClick].action!!.invoke()
            Windows.settle(3000)
            assertMode(dark = true)

            // Light picked in the dialog: saved, applied, and named in settings.
            openDarkMode()
            Windows.click("light device")
            Windows.settle(3000)
            assertMode(dark = false)
            Windows.waitFor("Who's on")
            Windows.click("Settings")
            Windows.waitFor("Dark mode Light")
        } finally {
            servers.stop()
        }
    }
}
