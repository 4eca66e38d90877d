package com.pelrerel.amiondroid.presentation

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.pelrerel.amiondroid.testing.AppHarness
import org.robolectric.Shadows.shadowOf

/**
 * The Compose nodes of every window the app shows (the activity and its dialogs, which the
 * screens' dialog destinations open in windows of their own), for the set-up and developer-tool
 * tests.
 */
object Windows {

    /** The root views that the window manager holds, topmost last. */
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val views = global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance)
        @Suppress("UNCHECKED_CAST")
        return (views as List<View>).toList()
    }

    /**
     * Like AppHarness.settle, and lays out the Compose views on the way: a Compose view that only
     * invalidates lays out when drawn, and nothing draws under Robolectric, so a screen navigated
     * to would stay unmeasured and out of the semantics tree.
     */
    fun settle(millis: Long = 1500) {
        // One task at a time, bounded: a screen with a running spinner keeps the looper busy, and
        // idle() would not return.
        val looper = shadowOf(Looper.getMainLooper())
        val end = System.currentTimeMillis() + millis
        var layoutAt = 0L
        while (System.currentTimeMillis() < end) {
            if (looper.isIdle) Thread.sleep(20) else looper.runOneTask()
            if (System.currentTimeMillis() >= layoutAt) {
                composeRoots().forEach { it.measureAndLayoutForTest() }
                layoutAt = System.currentTimeMillis() + 50
            }
        }
    }

    private fun composeRoots(): List<ViewRootForTest> {
        val out = mutableListOf<ViewRootForTest>()
        fun walk(view: View) {
            if (view is ViewRootForTest) out += view
            if (view is ViewGroup) for (i in 0 until view.childCount) walk(view.getChildAt(i))
        }
        roots().forEach(::walk)
        return out
    }

    fun nodes(): List<SemanticsNode> = roots().flatMap(AppHarness::nodes)

    fun SemanticsNode.label(): String = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        config.getOrNull(SemanticsProperties.EditableText)?.text,
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    /** Every text the windows show, one a line. */
    fun text(): String = nodes().map { it.label() }.filter { it.isNotBlank() }.joinToString("\n")

    /** Lets the app run until some window shows [label], for at most [millis]. */
    fun waitFor(label: String, millis: Long = 20000) {
        val end = System.currentTimeMillis() + millis
        while (nodes().none { label in it.label() }) {
            if (System.currentTimeMillis() > end) throw AssertionError("\"$label\" never showed on:\n" + text())
            settle(200)
        }
    }

    /** Clicks the last clickable node showing [label] (the topmost window's, when several do). */
    fun click(label: String) {
        val node = nodes().lastOrNull { it.config.contains(SemanticsActions.OnClick) && label in it.label() }
            ?: throw AssertionError("nothing clickable shows \"$label\" on:\n" + text())
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1500)
    }

    /** Clicks the first clickable node without a label that follows the node showing exactly [label] (an icon button). */
    fun clickIconAfter(label: String) = clickIcon(label) { all, at, isIcon -> all.drop(at + 1).firstOrNull(isIcon) }

    /** Clicks the last clickable node without a label that comes before the last node showing exactly [label]. */
    fun clickIconBefore(label: String) = clickIcon(label) { all, at, isIcon -> all.take(at).lastOrNull(isIcon) }

    private fun clickIcon(label: String, pick: (List<SemanticsNode>, Int, (SemanticsNode) -> Boolean) -> SemanticsNode?) {
        val all = nodes()
        val at = all.indexOfLast { it.label() == label }
        if (at < 0) throw AssertionError("nothing shows \"$label\" on:\n" + text())
        val node = pick(all, at) { it.config.contains(SemanticsActions.OnClick) && it.label().isBlank() }
            ?: throw AssertionError("no icon button by \"$label\" on:\n" + text())
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1000)
    }

    /** Replaces the text of the last text field with [text]. */
    fun typeInLastField(text: String) {
        val node = nodes().lastOrNull { it.config.contains(SemanticsActions.SetText) }
            ?: throw AssertionError("no text field on:\n" + text())
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(500)
    }
}
