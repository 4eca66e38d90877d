package com.pelrerel.amiondroid.testing

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.google.firebase.FirebaseApp
import com.pelrerel.amiondroid.injector.startInjection
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import stubs.server.StubServers

/**
 * Runs the app as the program joins it: the Application from the manifest (Robolectric creates it),
 * the local servers of stubs/ on loopback, the app's own custom-host setting pointed at them, then
 * the manifest's launcher activity.
 */
object AppHarness {

    /** Starts the stub servers and points the app's custom hosts (read by HostUrlFactory) at them. */
    fun startServers(context: Context = RuntimeEnvironment.getApplication()): StubServers {
        // The servers start first because customHosts() gives their loopback addresses.
        val servers = StubServers.start()
        // Robolectric grants nothing by itself; an installed app holds the manifest's INTERNET permission
        shadowOf(context as android.app.Application).grantPermissions(android.Manifest.permission.INTERNET)
        // "<package>_preferences" is the default SharedPreferences file of the package, where the
        // custom hosts are stored.
        val prefs = context.getSharedPreferences(context.packageName + "_preferences", Context.MODE_PRIVATE)
        // commit() writes synchronously, so the hosts are stored before the injection below
        // restarts and reads them.
        prefs.edit().apply { servers.customHosts().forEach { (key, value) -> putString(key, value) } }.commit()
        // The app reads its hosts when it builds its clients, some at its start: start its
        // injection again (with Firebase's process-wide apps), as a process that starts with these
        // settings stored does.
        stopKoin()
        // Firebase's apps live for the whole process. They are deleted so that the restarted
        // injection initialises them again.
        FirebaseApp.getApps(context).forEach { it.delete() }
        startInjection(context)
        return servers
    }

    /** Creates, starts and resumes the launcher activity that the manifest declares. */
    @Suppress("UNCHECKED_CAST")
    fun launch(context: Context = RuntimeEnvironment.getApplication()): ActivityController<Activity> {
        // A launcher activity must be declared in the manifest, otherwise this throws.
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        // setup() creates, starts and resumes the activity. settle() then lets its first tasks and
        // network answers run.
        return Robolectric.buildActivity(activityClass, intent).setup().also { settle() }
    }

    /**
     * Lets the main looper and the servers' answers run for [millis], one task at a time (a running
     * spinner keeps the looper busy, and idle() would not return), and lays out the Compose views
     * of every window on the way: a Compose view that only invalidates lays out when drawn, and
     * nothing draws under Robolectric, so a screen navigated to would stay out of the semantics tree.
     */
    fun settle(millis: Long = 3000) {
        val looper = shadowOf(Looper.getMainLooper())
        // The budget is wall-clock time, not the looper's clock, so the servers' threads get real
        // time to answer.
        val end = System.currentTimeMillis() + millis
        var layoutAt = 0L
        while (System.currentTimeMillis() < end) {
            // While the looper is idle, sleeping lets the server threads post their results
            // instead of spinning.
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            if (System.currentTimeMillis() >= layoutAt) {
                // Layout runs at most every 50 ms rather than after every task.
                composeRoots().forEach { it.measureAndLayoutForTest() }
                layoutAt = System.currentTimeMillis() + 50
            }
        }
    }

    /** The root views that the window manager holds (the activity's and its dialogs'), topmost last. */
    fun windowRoots(): List<View> {
        // The hidden WindowManagerGlobal is read by reflection. Its mViews also holds dialog
        // windows, which are not under the activity's decor view.
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).toList()
    }

    private fun composeRoots(): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            // The walk goes on below a Compose root, since nested views can hold further Compose
            // roots.
            if (view is ViewRootForTest) out += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        windowRoots().forEach(::walk)
        return out
    }

    /** The views' texts and the Compose semantics tree of an activity, one node a line. */
    fun screen(activity: Activity): String = StringBuilder().also { dump(activity.window.decorView, it, 0) }.toString()

    /** Clicks the first clickable Compose node whose merged text or description contains [label]. */
    fun click(activity: Activity, label: String) {
        // The match is on a substring in depth-first order, so a short label may hit a longer text
        // first.
        val node = nodes(activity).firstOrNull { it.config.contains(SemanticsActions.OnClick) && label in it.label() }
            ?: throw AssertionError("nothing clickable shows \"$label\" on:\n" + screen(activity))
        node.config[SemanticsActions.OnClick].action!!.invoke()
        // A shorter settle after a click, enough for navigation and answers from the local
        // servers.
        settle(1000)
    }

    /** Types [text] into the first text field whose merged text, description or tag contains [label]. */
    fun type(activity: Activity, label: String, text: String) {
        val node = nodes(activity).firstOrNull { it.config.contains(SemanticsActions.SetText) && label in it.label() }
            ?: throw AssertionError("no text field \"$label\" on:\n" + screen(activity))
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(500)
    }

    /** Every node of the merged Compose semantics trees of an activity. */
    fun nodes(activity: Activity): List<SemanticsNode> = nodes(activity.window.decorView)

    /** Every node of the merged Compose semantics trees under a window's root view. */
    fun nodes(root: View): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { out += node; node.children.forEach(::walk) }
        fun walk(view: View) {
            // Hidden subtrees are skipped, so nodes on a screen that is not shown never match.
            if (view.visibility != View.VISIBLE) return
            // The merged tree folds child texts into their clickable parent, so label() sees a
            // button's text.
            if (view is ViewRootForTest) walk(view.semanticsOwner.rootSemanticsNode)
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The WebViews among an activity's views. */
    fun webViews(activity: Activity): List<WebView> {
        fun walk(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { walk(view.getChildAt(it)) }
            else -> emptyList()
        }
        return walk(activity.window.decorView)
    }

    /**
     * For example, a node with Text "Sign", "in" and tag "login" gives "Sign in login".
     */
    private fun SemanticsNode.label(): String = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        config.getOrNull(SemanticsProperties.EditableText)?.text,
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
        config.getOrNull(SemanticsProperties.TestTag),
    ).joinToString(" ")

    private fun dump(view: View, out: StringBuilder, depth: Int) {
        if (view.visibility != View.VISIBLE) return
        if (view is TextView && view.text.isNotEmpty()) out.append("  ".repeat(depth)).append("text: ").append(view.text).append('\n')
        // The dump uses the unmerged tree, so it lists every node, including those that merging
        // folds away.
        if (view is ViewRootForTest) dump(view.semanticsOwner.unmergedRootSemanticsNode, out, depth)
        if (view is ViewGroup) for (i in 0 until view.childCount) dump(view.getChildAt(i), out, depth + 1)
    }

    private fun dump(node: SemanticsNode, out: StringBuilder, depth: Int) {
        val config = node.config
        val parts = listOfNotNull(
            config.getOrNull(SemanticsProperties.Role)?.let { "role=$it" },
            config.getOrNull(SemanticsProperties.Text)?.joinToString(" ")?.let { "text=\"$it\"" },
            config.getOrNull(SemanticsProperties.EditableText)?.let { "input=\"$it\"" },
            config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" ")?.let { "description=\"$it\"" },
            config.getOrNull(SemanticsProperties.TestTag)?.let { "tag=$it" },
        )
        // A node with nothing to print adds no line, but its children are still indented one level
        // deeper.
        if (parts.isNotEmpty()) out.append("  ".repeat(depth)).append(parts.joinToString(" ")).append('\n')
        node.children.forEach { dump(it, out, depth + 1) }
    }
}
