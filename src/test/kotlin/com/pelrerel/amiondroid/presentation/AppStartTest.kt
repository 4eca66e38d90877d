package com.pelrerel.amiondroid.presentation

import com.pelrerel.amiondroid.presentation.compose.utils.AppSnackbarHostState
import com.pelrerel.amiondroid.presentation.features.navigation.IntentNavigator
import com.pelrerel.amiondroid.testing.AppHarness
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * The start as the program joins it: the Application from the manifest wires the app through Koin,
 * and the launcher activity shows the sign-in screen to nobody signed in.
 */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the manifest's Application wires the app and the start shows the sign-in screen`() {
        // Robolectric builds the Application named in the manifest, and its start has Koin running
        // before GlobalContext is read.
        assertTrue(RuntimeEnvironment.getApplication() is AmionApplication)
        val koin = GlobalContext.get()
        // One app-wide snackbar host, built from the app scope, resources and intent navigator.
        assertTrue(koin.get<AppSnackbarHostState>() === koin.get<AppSnackbarHostState>())
        // The get fails if the navigator's wiring is incomplete. The is check itself holds
        // whenever get succeeds.
        assertTrue(koin.get<IntentNavigator>() is IntentNavigator)

        // Nobody is signed in, so the router lands on the sign-in screen.
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            AppHarness.settle()
            val screen = AppHarness.screen(activity)
            // The screen dump is the failure message, so a miss shows what was on screen.
            assertTrue(screen, activity.getString(R.string.login_sign_in) in screen)
        } finally {
            servers.stop()
        }
    }
}
