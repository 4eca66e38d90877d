package com.pelrerel.amiondroid.presentation

import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.pelrerel.amiondroid.testing.AppHarness

/**
 * The Compose nodes of every window the app shows (the activity and its dialogs, which the
 * screens' dialog destinations open in windows of their own), for the set-up and developer-tool
 * tests.
 */
object Windows {

    /** AppHarness.settle, with the shorter wait the steps between screens need. */
    fun settle(millis: Long = 1500) = AppHarness.settle(millis)

    /**
     * Nodes keep their windows' order, and click relies on the topmost window's nodes coming last.
     */
    fun nodes(): List<SemanticsNode> = AppHarness.windowRoots().flatMap(AppHarness::nodes)

    /**
     * Joins text, typed text and content description. A node with none of these gets a blank
     * label, which clickIcon treats as an icon.
     */
    fun SemanticsNode.label(): String = listOfNotNull(
        config.getOrNull(SemanticsProperties.Text)?.joinToString(" "),
        config.getOrNull(SemanticsProperties.EditableText)?.text,
        config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString(" "),
    ).joinToString(" ")

    /** Every text the windows show, one a line. */
    fun text(): String = nodes().map { it.label() }.filter { it.isNotBlank() }.joinToString("\n")

    /** Lets the app run until some window shows [label], for at most [millis]. */
    fun waitFor(label: String, millis: Long = 20000) =
        waitUntil("\"$label\" never showed", millis) { nodes().any { label in it.label() } }

    /** Lets the app run until [done] holds, for at most [millis]; else fails with [failure] and the screen. */
    fun waitUntil(failure: String, millis: Long = 20000, done: () -> Boolean) {
        val end = System.currentTimeMillis() + millis
        while (!done()) {
            // The deadline is checked only after done() fails, so a condition already true passes
            // even with millis 0.
            if (System.currentTimeMillis() > end) throw AssertionError("$failure on:\n" + text())
            // 200 ms steps keep the app running between checks.
            settle(200)
        }
    }

    /** Clicks the last clickable node showing [label] (the topmost window's, when several do). */
    fun click(label: String) {
        val node = nodes().lastOrNull { it.config.contains(SemanticsActions.OnClick) && label in it.label() }
            ?: throw AssertionError("nothing clickable shows \"$label\" on:\n" + text())
        // The !! fails when the OnClick action carries no lambda.
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1500)
    }

    /** Clicks the first clickable node without a label that follows the node showing exactly [label] (an icon button). */
    fun clickIconAfter(label: String) = clickIcon(label) { all, at, isIcon -> all.drop(at + 1).firstOrNull(isIcon) }

    /** Clicks the last clickable node without a label that comes before the last node showing exactly [label]. */
    fun clickIconBefore(label: String) = clickIcon(label) { all, at, isIcon -> all.take(at).lastOrNull(isIcon) }

    private fun clickIcon(label: String, pick: (List<SemanticsNode>, Int, (SemanticsNode) -> Boolean) -> SemanticsNode?) {
        val all = nodes()
        // An exact match here, unlike click's substring match.
        val at = all.indexOfLast { it.label() == label }
        if (at < 0) throw AssertionError("nothing shows \"$label\" on:\n" + text())
        // A clickable node with a blank label counts as an icon button.
        val node = pick(all, at) { it.config.contains(SemanticsActions.OnClick) && it.label().isBlank() }
            ?: throw AssertionError("no icon button by \"$label\" on:\n" + text())
        node.config[SemanticsActions.OnClick].action!!.invoke()
        settle(1000)
    }

    /** Replaces the text of the last text field with [text]. */
    fun typeInLastField(text: String) {
        val node = nodes().lastOrNull { it.config.contains(SemanticsActions.SetText) }
            ?: throw AssertionError("no text field on:\n" + text())
        // SetText replaces the whole field rather than appending to it.
        node.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        settle(500)
    }
}
