/*
 * Shows the app-wide snackbar in a host that the user can fling sideways to dismiss it. The host
 * state comes from a composition local. The measured width sets three horizontal anchors, and an
 * anchored-drag state moves the host between them. An effect that lives only while the settle
 * animation runs dismisses the current snackbar when it ends on a side anchor. Nothing is composed
 * while no snackbar is showing.
 */
package com.pelrerel.amiondroid.presentation.compose.composables

import androidx.compose.animation.core.exponentialDecay
import androidx.compose.animation.core.spring
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.anchoredDraggable
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarHost
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.toSize

import com.pelrerel.amiondroid.presentation.compose.modifiers.padding
import com.pelrerel.amiondroid.presentation.compose.utils.LocalAppSnackbarHostState

import kotlin.math.roundToInt

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SwipeableSnackbarHost(
    extraBottomPadding: Dp
) {
    val hostState = LocalAppSnackbarHostState.current
    // Returning before the remember calls drops the size and drag state from the composition, so a
    // snackbar shown after a spell with none starts again centred on the Initial anchor.
    if (hostState.snackbarHost.currentSnackbarData == null) return

    var size by remember { mutableStateOf(Size.Zero) }
    // Falls back to 1 so the anchors are not all at zero before the first measurement.
    val width = remember(size) { if (size.width == 0f) 1f else size.width }

    val density = LocalDensity.current
    val anchors = DraggableAnchors {
        DragDirection.Left at -width
        DragDirection.Initial at 0f
        DragDirection.Right at width
    }
    // The state is rebuilt when the anchors change, for example after the first measurement. With
    // a width of 400 px the anchors are -400, 0 and 400. A release settles on a side once the drag
    // has passed half of the 400 px distance, that is 200 px, or when the fling is faster than 60
    // dp per second converted to pixels.
    val anchoredDraggableState = remember(anchors) {
        AnchoredDraggableState<DragDirection>(
            initialValue = DragDirection.Initial,
            anchors = anchors,
            positionalThreshold = { distance -> distance * 0.5f },
            velocityThreshold = { with(density) { 60.dp.toPx() } },
            snapAnimationSpec = spring(),
            decayAnimationSpec = exponentialDecay(),
        )
    }

    // The effect leaves the composition when the swipe animation ends; a snackbar
    // that settled on a side anchor is dismissed at that point.
    if (anchoredDraggableState.isAnimationRunning) {
        DisposableEffect(Unit) {
            onDispose {
                when (anchoredDraggableState.currentValue) {
                    DragDirection.Right, DragDirection.Left -> {
                        hostState.snackbarHost.currentSnackbarData?.dismiss()
                    }
                    else -> Unit
                }
            }
        }
    }

    SnackbarHost(
        hostState = hostState.snackbarHost,
        modifier = Modifier
            .navigationBarsPadding()
            .padding(bottom = extraBottomPadding)
            .imePadding()
            .onSizeChanged { size = it.toSize() }
            .anchoredDraggable(
                state = anchoredDraggableState,
                orientation = Orientation.Horizontal,
            )
            .offset { IntOffset(anchoredDraggableState.requireOffset().roundToInt(), 0) },
        snackbar = { data -> Snackbar(snackbarData = data) },
    )
}
