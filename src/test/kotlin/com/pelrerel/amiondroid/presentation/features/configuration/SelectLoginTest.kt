package com.pelrerel.amiondroid.presentation.features.configuration

import androidx.activity.ComponentActivity
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.configuration.usecases.GetCurrentConfigurationUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.testing.AppHarness
import com.pelrerel.amiondroid.testing.SignIn
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * A user whose account already holds two logins is asked at the set-up's start to choose one
 * (SelectLoginFtueScreen); the one chosen, not the first listed, becomes the saved set-up's login.
 */
@RunWith(RobolectricTestRunner::class)
class SelectLoginTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `the login chosen among two is the one set up`() {
        val servers = AppHarness.startServers()
        try {
            val state = servers.state()
            // Listed by name: "Internal Medicine" (a department's own login), then "Riverside Health"
            listOf("riverside", "riverside-im").forEach { state.logins[it] = state.accounts.getValue(it) }
            val activity = AppHarness.launch().get()
            Windows.settle(3000)
            SignIn.signIn(activity)
            Windows.waitFor(activity.getString(R.string.login_select_title))
            // The first entry shows the list is up. Choosing the second shows the saved login
            // follows the choice, not the list order.
            Windows.waitFor("Internal Medicine")
            Windows.click("Riverside Health")
            // The department and group steps of the set-up follow the login choice.
            Windows.waitFor("Emergency Medicine")
            Windows.click("Emergency Medicine")
            Windows.waitFor("Attendings")
            Windows.click("Attendings")
            Windows.waitFor("My schedule")
            // getOrThrow turns a failed read into the test's failure.
            val config = runBlocking { GlobalContext.get().get<GetCurrentConfigurationUseCase>().invoke().getOrThrow() }
            assertEquals("riverside", config.login?.username)
            // The department saved is the Emergency Medicine one chosen during the set-up.
            assertEquals("riverside-em", config.department?.username)
        } finally {
            servers.stop()
        }
    }
}

/**
 * During the set-up of a user whose account already holds logins, system back on the "Add login" step
 * asks before leaving the set-up. A class of its own, as Compose keeps the first Koin scope it reads for
 * the whole JVM.
 */
@RunWith(RobolectricTestRunner::class)
class AddLoginBackTest {
    @After fun tearDown() { stopKoin() }

    @Test fun `back on the add login step asks before leaving the set-up`() {
        val servers = AppHarness.startServers()
        try {
            val state = servers.state()
            listOf("riverside", "riverside-im").forEach { state.logins[it] = state.accounts.getValue(it) }
            // The cast gives access to the back dispatcher that system back goes through.
            val activity = AppHarness.launch().get() as ComponentActivity
            Windows.settle(3000)
            SignIn.signIn(activity)
            Windows.waitFor(activity.getString(R.string.login_select_title))
            Windows.click(activity.getString(R.string.login_select_add_schedule))
            Windows.waitFor(activity.getString(R.string.login_select_add_title))
            // Back through the dispatcher, the way the system back key delivers it.
            activity.onBackPressedDispatcher.onBackPressed()
            // The exit question shows, and the set-up is not left.
            Windows.waitFor(activity.getString(R.string.exit_title))
        } finally {
            servers.stop()
        }
    }
}
