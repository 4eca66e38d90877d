package com.pelrerel.amiondroid.presentation.features.schedule

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import android.view.WindowManagerGlobal
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.pelrerel.amiondroid.domain.bases.getOrThrow
import com.pelrerel.amiondroid.domain.features.account.usecases.department.GetDepartmentsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.group.GetGroupsUseCase
import com.pelrerel.amiondroid.domain.features.account.usecases.login.GetLoginAccountsUseCase
import com.pelrerel.amiondroid.domain.features.configuration.entities.ConfigurationDataModel
import com.pelrerel.amiondroid.domain.features.configuration.repositories.ConfigurationRepository
import com.pelrerel.amiondroid.testing.AppHarness
import com.pelrerel.amiondroid.testing.SignIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.koin.core.context.GlobalContext
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.State
import stubs.server.StubServers

/**
 * A signed-in app on the schedule screens, for the schedule, web page and lock tests: the user signs in
 * (SignIn), the server already holds the organisation login with the user's own
 * schedule and one followed colleague, and the set-up's result (login, first department, first group)
 * is stored as the set-up screens store it. Then the app starts again on the bottom graph.
 */
object ScheduleApp {

    fun start(servers: StubServers, department: Int = 0, group: Int = 0): Activity {
        val app = RuntimeEnvironment.getApplication()
        // Infinite placeholder animations would keep the looper busy for ever.
        Settings.Global.putFloat(app.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val state = servers.state()
        val organisation = state.accounts.getValue("riverside")
        state.logins[organisation.username] = organisation
        state.schedules.add(State.ScheduleSub(organisation, state.me, true))
        state.schedules.add(State.ScheduleSub(organisation, state.staff(2), false))
        val login = AppHarness.launch().get()
        SignIn.signIn(login)
        val koin = GlobalContext.get()
        runBlocking(Dispatchers.IO) {
            val account = koin.get<GetLoginAccountsUseCase>()().getOrThrow().first()
            val chosen = koin.get<GetDepartmentsUseCase>()(GetDepartmentsUseCase.Params(account.username)).getOrThrow()[department]
            val groups = koin.get<GetGroupsUseCase>()(GetGroupsUseCase.Params(chosen.username)).getOrThrow()
            koin.get<ConfigurationRepository>().setCurrentConfiguration(ConfigurationDataModel(account, chosen, groups[group]))
        }
        login.finish()
        return AppHarness.launch().get().also { settle(it) }
    }

    /** Runs the looper and lays out the Compose roots (nothing draws under Robolectric) until [millis] pass. */
    fun settle(activity: Activity, millis: Long = 2500) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            roots(activity.window.decorView).forEach { it.measureAndLayoutForTest() }
            Thread.sleep(50)
        } while (System.currentTimeMillis() < end)
    }

    fun click(activity: Activity, label: String) {
        AppHarness.click(activity, label)
        settle(activity)
    }

    /** Turns the day pager one page forward. */
    fun nextDay(activity: Activity) {
        AppHarness.nodes(activity).first { it.config.contains(SemanticsActions.PageRight) }
            .config[SemanticsActions.PageRight].action!!.invoke()
        settle(activity)
    }

    fun screen(activity: Activity) = AppHarness.screen(activity)

    /** Clicks the first clickable node showing [label] in any window (dialogs have their own). */
    fun clickInWindows(activity: Activity, label: String) {
        @Suppress("UNCHECKED_CAST")
        val views = WindowManagerGlobal::class.java.getDeclaredField("mViews").apply { isAccessible = true }
            .get(WindowManagerGlobal.getInstance()) as List<View>
        val nodes = views.flatMap { roots(it) }.flatMap { root ->
            val out = mutableListOf<SemanticsNode>()
            fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
            walk(root.semanticsOwner.rootSemanticsNode)
            out
        }
        val node = nodes.first { n ->
            n.config.contains(SemanticsActions.OnClick) &&
                n.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ").orEmpty().contains(label)
        }
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(activity)
    }

    private fun roots(v: View): List<ViewRootForTest> =
        (if (v is ViewRootForTest) listOf(v) else emptyList()) +
            (if (v is ViewGroup) (0 until v.childCount).flatMap { roots(v.getChildAt(it)) } else emptyList())
}
