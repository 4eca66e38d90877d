package com.pelrerel.amiondroid.presentation.features.configuration

import android.app.Activity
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
import stubs.server.StubServers

/**
 * The set-up that the start routes a newly signed-in user to: the organisation login typed in, then
 * its department and group picked; the set-up is saved and the app goes on to its tabs.
 */
@RunWith(RobolectricTestRunner::class)
class SetUpTest {
    /**
     * Koin's context is global; stopping it lets the next test's launch start a fresh one.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun `an organisation login, department and group make the saved set-up`() {
        val servers = AppHarness.startServers()
        try {
            val activity = AppHarness.launch().get()
            // The groups are headed by their type's label (the seed's Attendings are medical staff)
            setUp(activity) { Windows.waitFor(activity.getString(R.string.groups_type_m)) }
            val config = runBlocking { GlobalContext.get().get<GetCurrentConfigurationUseCase>().invoke().getOrThrow() }
            assertEquals("riverside", config.login?.username)
            assertEquals("riverside-em", config.department?.username)
            assertEquals("Attendings", config.group?.name)
        } finally {
            servers.stop()
        }
    }

    /**
     * Shared by the other feature tests to reach the tabs from a fresh start.
     */
    companion object {
        /**
         * Signs in from the start and sets up the stand-in organisation's first group, running [atGroups]
         * on the group screen; ends on the tabs.
         */
        fun setUp(activity: Activity, atGroups: () -> Unit = {}) {
            // Lets the start screen come up before sign-in taps anything.
            Windows.settle(3000)
            SignIn.signIn(activity)
            Windows.waitFor(activity.getString(R.string.login_ftue_title))
            // The organisation login field is the screen's last text field.
            Windows.typeInLastField("riverside")
            Windows.click(activity.getString(R.string.next))
            Windows.waitFor("Emergency Medicine")
            Windows.click("Emergency Medicine")
            Windows.waitFor("Attendings")
            // Runs after the groups are listed and before one is picked, so it sees the group
            // screen.
            atGroups()
            Windows.click("Attendings")
            // The "My schedule" tab label marks arrival on the tabs.
            Windows.waitFor("My schedule")
        }

        /** [setUp], then the explainer that greets the tabs dismissed: ends on the tabs, ready for a job. */
        fun setUpPastExplainer(activity: Activity) {
            setUp(activity)
            // The explainer greets the tabs after a fresh set-up and covers them until dismissed.
            Windows.waitFor("Got it")
            Windows.click("Got it")
        }

        /**
         * Starts the stub servers ([prepare] sees them before the launch), launches the app, sets it up past
         * the explainer and runs [job] on it; stops the servers after.
         */
        fun withSetUpApp(prepare: (StubServers) -> Unit = {}, job: (StubServers, Activity) -> Unit) {
            val servers = AppHarness.startServers()
            try {
                // Runs before the launch, so the app's first requests already see the prepared
                // server state.
                prepare(servers)
                val activity = AppHarness.launch().get()
                setUpPastExplainer(activity)
                job(servers, activity)
            } finally {
                servers.stop()
            }
        }
    }
}
