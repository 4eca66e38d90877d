/*
 * Seeds one schedule subscription for the "riverside" account before the app starts, then walks
 * settings to that login's followed schedules and drives three steps in order, each starting from
 * the screen the one before left. It checks a chosen colour by reading it back through the app's
 * own use case, checks that unfollowing empties the server state's subscriptions, and checks that
 * deleting the login empties its logins.
 */
package com.pelrerel.amiondroid.presentation.features.settings

import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.settings.colors.usecases.GetColorForStaffUseCase
import com.pelrerel.amiondroid.presentation.R
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.features.configuration.SetUpTest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import stubs.server.State

/**
 * The followed schedules of a login, from settings: a colour chosen for a schedule is kept,
 * unfollowing removes the subscription on the server, and deleting the login removes it.
 */
@RunWith(RobolectricTestRunner::class)
class FollowedSchedulesTest {
    /**
     * Koin's global context can be started only once, so it is stopped after each test and the
     * next app start can start it again.
     */
    @After fun tearDown() { stopKoin() }

    @Test fun `a followed schedule is coloured and unfollowed, and its login deleted`() {
        SetUpTest.withSetUpApp({
            SettingsPagesTest.noFullscreenAd(it)
            // Added inside the setup lambda so the subscription already exists on the server when
            // the app first loads the login's schedules.
            it.state().schedules.add(State.ScheduleSub(it.state().accounts["riverside"], it.state().staff(3), false))
        }) { servers, activity ->
            val state = servers.state()
            // Read from the running state, so the name and id match the subscription seeded above.
            val marcus = state.staff(3)
            Windows.click("Settings")
            Windows.waitFor("Current schedule")
            Windows.click("Riverside Health")
            Windows.waitFor(marcus.name)

            // Colour
            Windows.click("Options")
            Windows.click("Colour")
            Windows.waitFor("Crimson")
            Windows.click("Crimson")
            Windows.waitFor(marcus.name)
            // Reads the stored colour through the use case resolved from Koin, keyed by the staff
            // id and the "riverside" account, rather than from the screen; getOrThrow turns an
            // error result into a test failure.
            val color = runBlocking(Dispatchers.IO) {
                GlobalContext.get().get<GetColorForStaffUseCase>()
                    .run(GetColorForStaffUseCase.Params(marcus.id, "riverside")).getOrThrow()
            }
            assertEquals(activity.getColor(R.color.crimson), color.value)

            // Unfollow
            Windows.click("Options")
            Windows.click("Unfollow")
            // The first "Unfollow" only opens a confirmation; waiting for its text makes sure the
            // second click lands on the dialog's button.
            Windows.waitFor("You will no longer see this schedule.")
            Windows.click("Unfollow")
            Windows.waitFor("No schedules")
            // The server state's list, not the screen, shows that the unfollow reached the server.
            assertTrue(state.schedules.isEmpty())

            // Delete the login
            Windows.click("delete")
            Windows.waitFor("The login and its schedules will be removed from this device.")
            Windows.click("Delete")
            // The deletion leaves no text to wait for, so the test waits a fixed time instead.
            Windows.settle(3000)
            // The keys are the failure message, so a failure shows which logins are left.
            assertTrue(state.logins.keys.toString(), state.logins.isEmpty())
        }
    }
}
