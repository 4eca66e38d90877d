package com.pelrerel.amiondroid.presentation.features.navigation

import android.content.Intent
import com.pelrerel.amiondroid.domain.features.configuration.entities.Step
import com.pelrerel.amiondroid.domain.features.forceupdate.usecases.ObserveAvailableUpdateTypeUseCase.UpdateType
import com.pelrerel.amiondroid.domain.features.pra.usecases.USER_ROLE_PHARMA_REVIEWER
import com.pelrerel.amiondroid.presentation.NavGraphs
import com.pelrerel.amiondroid.presentation.destinations.DepartmentsFtueScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.ForceUpdateScreenDestination
import com.pelrerel.amiondroid.presentation.destinations.PRAScreenDestination
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/**
 * The signed-in start route, from the router the app's wiring builds: reviewer mode beats a forced
 * update, which beats an unfinished set-up step, which beats a push target, which beats the saved
 * tab; with none of them the authenticated graph's start.
 */
@RunWith(RobolectricTestRunner::class)
class NavigationRouterTest {
    @After fun tearDown() { stopKoin() }

    private val router = GlobalContext.get().get<NavigationRouter>()

    private fun route(roles: List<String>, update: UpdateType, step: Step?, intent: Intent, tab: String?): String =
        NavigationRouter::class.java.getDeclaredMethod(
            "generateAuthenticatedStartRoute",
            Intent::class.java, List::class.java, String::class.java, UpdateType::class.java, Step::class.java,
        ).apply { isAccessible = true }.invoke(router, intent, roles, tab, update, step) as String

    @Test fun `the start route follows the order reviewer, forced update, set-up, push, saved tab`() {
        val push = Intent()
            .putExtra("destination_url", "https://app.example/inbox/conversations/c-1")
            .putExtra("type", "message")
            .putExtra("target_uuid", "c-1")
        val reviewer = listOf(USER_ROLE_PHARMA_REVIEWER)
        val tab = NavGraphs.myScheduleGraph.route

        assertEquals(PRAScreenDestination.route, route(reviewer, UpdateType.ForceUpdate, Step.Department, push, tab))
        assertEquals(ForceUpdateScreenDestination.route, route(listOf(), UpdateType.ForceUpdate, Step.Department, push, tab))
        assertEquals(DepartmentsFtueScreenDestination.route, route(listOf(), UpdateType.NoUpdate, Step.Department, push, tab))
        val pushRoute = route(listOf(), UpdateType.OptionalUpdate, null, push, tab)
        assertTrue(pushRoute, pushRoute.startsWith("message_conversation_screen?conversationId="))
        assertEquals(tab, route(listOf(), UpdateType.NoUpdate, null, Intent(), tab))
        assertEquals(NavGraphs.authenticated.startRoute.route, route(listOf(), UpdateType.NoUpdate, null, Intent(), null))
    }
}
