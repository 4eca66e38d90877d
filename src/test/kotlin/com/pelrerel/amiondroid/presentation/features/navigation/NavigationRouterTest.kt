package com.pelrerel.amiondroid.presentation.features.navigation

import android.content.Intent
import androidx.activity.ComponentActivity
import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase.UpdateType
import com.pelrerel.amiondroid.domain.features.pra.usecases.USER_ROLE_PHARMA_REVIEWER
import com.pelrerel.amiondroid.presentation.NavGraphs
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ForceUpdateScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.PRAScreenDestination
import com.pelrerel.amiondroid.testing.AppHarness
import com.pelrerel.amiondroid.testing.SignIn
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
 * The signed-in start route, from the router the app's wiring builds: reviewer mode beats a forced
 * update, which beats an unfinished set-up step, which beats a push target, which beats the saved
 * tab; with none of them the authenticated graph's start. A reviewer signed in from the start lands
 * on restricted mode, the only screen left: Back leaves the app rather than showing the sign-in screen.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRouterTest {
    @After fun tearDown() { stopKoin() }

    /**
     * Read when the test instance is built, so Koin must already be running by then; the router is
     * the one the app's own wiring provides.
     */
    private val router = GlobalContext.get().get<NavigationRouter>()

    /**
     * The start route is private, so it is reached by reflection. The name and parameter order
     * (Intent, roles, tab, update, step) are matched only at run time. A rename or reorder fails
     * here when the test runs, not when it compiles.
     */
    private fun route(roles: List<String>, update: UpdateType, step: Step?, intent: Intent, tab: String?): String =
        NavigationRouter::class.java.getDeclaredMethod(
            "generateAuthenticatedStartRoute",
            Intent::class.java, List::class.java, String::class.java, UpdateType::class.java, Step::class.java,
        ).apply { isAccessible = true }.invoke(router, intent, roles, tab, update, step) as String

    @Test fun `the start route follows the order reviewer, forced update, set-up, push, saved tab, and a reviewer's Back leaves the app`() {
        val push = Intent()
            .putExtra("destination_url", "https://app.example/inbox/conversations/c-1")
            .putExtra("type", "message")
            .putExtra("target_uuid", "c-1")
        val reviewer = listOf(USER_ROLE_PHARMA_REVIEWER)
        val tab = NavGraphs.myScheduleGraph.route

        // Every rule is active at once here, so the reviewer role must win over all of them.
        assertEquals(PRAScreenDestination.route, route(reviewer, UpdateType.ForceUpdate, Step.Department, push, tab))
        // Each following line removes the previous winner to expose the next rule.
        assertEquals(ForceUpdateScreenDestination.route, route(listOf(), UpdateType.ForceUpdate, Step.Department, push, tab))
        assertEquals(DepartmentsFtueScreenDestination.route, route(listOf(), UpdateType.NoUpdate, Step.Department, push, tab))
        // An optional update does not take the start, unlike a forced one, so the push decides
        // here.
        val pushRoute = route(listOf(), UpdateType.OptionalUpdate, null, push, tab)
        // Only the conversation screen's prefix is pinned; the encoding of the id after it is left
        // to the router.
        assertTrue(pushRoute, pushRoute.startsWith("message_conversation_screen?conversationId="))
        // An empty Intent carries no push extras, so the saved tab applies.
        assertEquals(tab, route(listOf(), UpdateType.NoUpdate, null, Intent(), tab))
        // With no saved tab either, the route falls back to the authenticated graph's own start.
        assertEquals(NavGraphs.authenticated.startRoute.route, route(listOf(), UpdateType.NoUpdate, null, Intent(), null))

        // A reviewer signed in from the start: restricted mode, then Back.
        val servers = AppHarness.startServers()
        // The servers are stopped even when an assertion fails, so the next test can start its
        // own.
        try {
            servers.state().roles = listOf(USER_ROLE_PHARMA_REVIEWER)
            val activity = AppHarness.launch().get() as ComponentActivity
            // Lets the launch settle before signing in.
            Windows.settle(3000)
            SignIn.signIn(activity)
            Windows.waitFor(activity.getString(R.string.pra_title))

            // Back from restricted mode must not return to the sign-in screen left behind by
            // signing in.
            activity.onBackPressedDispatcher.onBackPressed()
            Windows.settle()
            val text = Windows.text()
            // The sign-in screen's "not me" button stands for that screen. Its absence shows
            // sign-in was not brought back.
            assertFalse(text, text.contains(activity.getString(R.string.not_me_button), ignoreCase = true))
            assertTrue(text, activity.isFinishing)
        } finally {
            servers.stop()
        }
    }
}
