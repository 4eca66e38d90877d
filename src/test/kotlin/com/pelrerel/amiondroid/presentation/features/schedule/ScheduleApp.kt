package com.pelrerel.amiondroid.presentation.features.schedule

import android.app.Activity
import android.provider.Settings
import androidx.compose.ui.semantics.SemanticsActions
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import com.pelrerel.amiondroid.presentation.Windows
import com.pelrerel.amiondroid.presentation.Windows.label
import com.pelrerel.amiondroid.testing.AppHarness
import com.pelrerel.amiondroid.testing.SignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import stubs.server.State
import stubs.server.StubServers

/**
 * A signed-in app on the schedule screens, for the schedule, web page and lock tests: the user signs in
 * (SignIn), the server already holds the organisation login with the user's own
 * schedule and one followed colleague, and the set-up's result (login, first department, first group)
 * is stored as the set-up screens store it. Then the app starts again on the bottom graph.
 */
object ScheduleApp {

    /**
     * department and group index the lists the server returns. An index past the end throws here,
     * before any screen is tested.
     */
    fun start(servers: StubServers, department: Int = 0, group: Int = 0): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Infinite placeholder animations would keep the looper busy for ever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val state = servers.state()
        // getValue throws if the server has no riverside account.
        val organisation = state.accounts.getValue("riverside")
        state.logins[organisation.username] = organisation
        // The user's own schedule and staff(2)'s on the organisation login, with different flag
        // values. The screens show these two subscriptions.
        state.schedules.add(State.ScheduleSub(organisation, state.me, true))
        state.schedules.add(State.ScheduleSub(organisation, state.staff(2), false))
        val login = AppHarness.launch().get()
        SignIn.signIn(login)
        val koin = GlobalContext.get()
        // The use cases run to completion before the relaunch, so the stored configuration is
        // already there when the app starts again.
        runBlocking(Dispatchers.IO) {
            // The first login account is taken; an empty list throws here.
            val account = koin.get<GetLoginAccountsUseCase>()().getOrThrow().first()
            val chosen = koin.get<GetDepartmentsUseCase>()(GetDepartmentsUseCase.Params(account.username)).getOrThrow()[department]
            val groups = koin.get<GetGroupsUseCase>()(GetGroupsUseCase.Params(chosen.username)).getOrThrow()
            koin.get<ConfigurationRepository>().setCurrentConfiguration(ConfigurationDataModel(account, chosen, groups[group]))
        }
        // The sign-in activity is closed, so the relaunched one is the only activity the tests
        // drive.
        login.finish()
        return AppHarness.launch().get().also { settle() }
    }

    /** Windows.settle, with the longer wait the schedule screens' loads need. */
    fun settle(millis: Long = 2500) = Windows.settle(millis)

    fun click(activity: Activity, label: String) {
        AppHarness.click(activity, label)
        settle()
    }

    /** Turns the day pager one page forward, once it can page (a pager turns only while swiping is on). */
    fun nextDay(activity: Activity) {
        fun pager() = AppHarness.nodes(activity).firstOrNull { it.config.contains(SemanticsActions.PageRight) }
        // Waits up to 10 s for a node that offers the page-right action.
        Windows.waitUntil("no day pager to turn", 10000) { pager() != null }
        // The pager's page-right action is invoked directly rather than with a swipe gesture.
        pager()!!.config[SemanticsActions.PageRight].action!!.invoke()
        settle()
    }

    /**
     * Lets the app run until the calendar lies open on screen, for at most [millis]: its weekday
     * header laid out with a height (a closed calendar keeps its texts, slid out of view).
     */
    fun waitForOpenCalendar(millis: Long = 20000) =
        Windows.waitUntil("no open calendar", millis) { Windows.nodes().any { it.label() == "W" && it.boundsInRoot.height > 0f } }
}
