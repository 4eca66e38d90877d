/*
 * Wraps Material 3 top app bars in two app-themed composables, a single-row bar and a large bar
 * that can collapse. Both fall back to a back-arrow button that forwards taps to an optional
 * onClick when no navigation icon is given. Both use the same container color at rest and when
 * scrolled, and tint title, navigation and action content with the theme's toolbarContent color.
 * The scroll behavior is passed straight through and defaults to a pinned behavior.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LargeTopAppBar
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import com.pelrerel.amiondroid.presentation.compose.theme.amionColors
import com.pelrerel.amiondroid.presentation.compose.theme.typography
import androidx.compose.ui.graphics.Color

/**
 * Amion simple topAppBar.
 *
 * @param title shown as single-line text when [composableTitle] is null.
 * @param composableTitle used instead of [title] when provided.
 * @param navigationIcon, if null a default icon button is presented, provide composable for an empty space, or an icon.
 * @param actions to show on the right side of the topAppBar.
 * @param onClick the navigationIcon click, only used if [navigationIcon] is null.
 */
@Composable
fun AmionToolbar(
    modifier: Modifier = Modifier,
    title: String = "",
    scrollBehavior: TopAppBarScrollBehavior? = TopAppBarDefaults.pinnedScrollBehavior(),
    composableTitle: @Composable (() -> Unit)? = null,
    backgroundColor: Color = amionColors.current.toolbarBackground,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit) = { },
    onClick: (() -> Unit)? = null,
) {
    // The caller's modifier is applied first and full width is appended after it. containerColor
    // and scrolledContainerColor both get backgroundColor, so the bar keeps one color even when
    // content scrolls under it.
    TopAppBar(
        title =
            if (composableTitle == null) {
                { Text(title, overflow = TextOverflow.Ellipsis, maxLines = 1, style = typography.headlineSmall) }
            } else {
                // A custom title is used as given, so the single-line limit, ellipsis and
                // headlineSmall style of the default Text do not apply to it.
                composableTitle
            },
        modifier = modifier.then(Modifier.fillMaxWidth()),
        navigationIcon =
            if (navigationIcon !== null) {
                // A supplied icon replaces the back button completely, and onClick is then never
                // called.
                navigationIcon
            } else {
                {
                    // With onClick null the button is still shown and clickable, but a tap does
                    // nothing.
                    IconButton(onClick = { onClick?.invoke() }) {
                        // A null contentDescription leaves the arrow without an accessibility
                        // label.
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            },
        actions = actions,
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = backgroundColor,
            scrolledContainerColor = backgroundColor,
            navigationIconContentColor = amionColors.current.toolbarContent,
            titleContentColor = amionColors.current.toolbarContent,
            actionIconContentColor = amionColors.current.toolbarContent,
        ),
        scrollBehavior = scrollBehavior,
    )
}

/**
 * Follows the same navigation and color rules as AmionToolbar, but the title is a required
 * composable and the bar starts at expandedHeight. It shrinks only under a scroll behavior that
 * changes its height; the default pinned behavior keeps the full height.
 */
@Composable
fun ExtendedAmionToolbar(
    modifier: Modifier = Modifier,
    scrollBehavior: TopAppBarScrollBehavior? = TopAppBarDefaults.pinnedScrollBehavior(),
    title: @Composable () -> Unit,
    backgroundColor: Color = amionColors.current.toolbarBackground,
    navigationIcon: @Composable (() -> Unit)? = null,
    actions: @Composable (RowScope.() -> Unit) = { },
    onClick: (() -> Unit)? = null,
    expandedHeight: Dp = TopAppBarDefaults.LargeAppBarExpandedHeight,
) {
    // largeTopAppBarColors must pair with LargeTopAppBar; content color always comes from
    // toolbarContent, only the background is overridable.
    LargeTopAppBar(
        title = title,
        modifier = modifier.then(Modifier.fillMaxWidth()),
        navigationIcon =
            if (navigationIcon !== null) {
                navigationIcon
            } else {
                {
                    // This fallback is shown only when navigationIcon is null, and a tap forwards
                    // to onClick if it is set.
                    IconButton(onClick = { onClick?.invoke() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
                    }
                }
            },
        actions = actions,
        expandedHeight = expandedHeight,
        colors = TopAppBarDefaults.largeTopAppBarColors(
            containerColor = backgroundColor,
            scrolledContainerColor = backgroundColor,
            navigationIconContentColor = amionColors.current.toolbarContent,
            titleContentColor = amionColors.current.toolbarContent,
            actionIconContentColor = amionColors.current.toolbarContent,
        ),
        scrollBehavior = scrollBehavior,
    )
}
