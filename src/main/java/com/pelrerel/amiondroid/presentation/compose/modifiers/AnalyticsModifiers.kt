package com.pelrerel.amiondroid.presentation.compose.modifiers

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.graphics.Rect
import android.util.SparseBooleanArray
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentCompositeKeyHash
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import java.util.Objects

/**
 * Shared across all compositions and keyed by hash; entries outlive a recreated activity so shown
 * state survives configuration changes.
 */
internal val shownMap = SparseBooleanArray()
internal val shownFullyMap = SparseBooleanArray()

/**
 * Convenience overload that has no key parameter. The callback will be stable given a constant
 * callsite that produces this element. For any dynamic element (for ex; items in a lazy list),
 * you should use the `onShown(key)` variant.
 */
public fun Modifier.onShown(onShown: () -> Unit): Modifier = onShown(
    extraKeys = 0,
    onShown = onShown
)

/**
 * Convenience overload that has no key parameter. The callback will be stable given a constant
 * callsite that produces this element. For any dynamic element (for ex; items in a lazy list),
 * you should use the `onShownFully(key)` variant.
 */
public fun Modifier.onShownFully(onShownFully: () -> Unit): Modifier = onShownFully(
    extraKeys = 0,
    onShownFully = onShownFully
)

/**
 * This overload has a [key] parameter, which can be provided to achieve stable [onShown]
 * keys. You should use this for any dynamic element (for ex; items in a lazy list), where the
 * [Modifier] added will need to be stable in order to properly maintain its state. By not
 * providing key, you may effectively get the [onShown] callback invoked multiple times.
 */
public fun Modifier.onShown(
    key: Any?,
    onShown: () -> Unit
): Modifier = onShown(
    extraKeys = key.hashCode(),
    onShown = onShown
)

/**
 * This overload has a [key] parameter, which can be provided to achieve stable [onShownFully]
 * keys. You should use this for any dynamic element (for ex; items in a lazy list), where the
 * [Modifier] added will need to be stable in order to properly maintain its state. By not
 * providing key, you may effectively get the [onShownFully] callback invoked multiple times.
 */
public fun Modifier.onShownFully(
    key: Any?,
    onShownFully: () -> Unit
): Modifier = onShownFully(
    extraKeys = key.hashCode(),
    onShownFully = onShownFully
)

/**
 * This overload has a [keys] parameter, which can be provided to achieve stable [onShown]
 * keys. You should use this for any dynamic element (for ex; items in a lazy list), where the
 * [Modifier] added will need to be stable in order to properly maintain its state. By not
 * providing keys, you may effectively get the [onShown] callback invoked multiple times.
 */
public fun Modifier.onShown(
    vararg keys: Any?,
    onShown: () -> Unit
): Modifier = onShown(
    extraKeys = Objects.hash(
        *keys
    ),
    onShown = onShown
)

/**
 * This overload has a [keys] parameter, which can be provided to achieve stable [onShownFully]
 * keys. You should use this for any dynamic element (for ex; items in a lazy list), where the
 * [Modifier] added will need to be stable in order to properly maintain its state. By not
 * providing keys, you may effectively get the [onShownFully] callback invoked multiple times.
 */
public fun Modifier.onShownFully(
    vararg keys: Any?,
    onShownFully: () -> Unit
): Modifier = onShownFully(
    extraKeys = Objects.hash(
        *keys
    ),
    onShownFully = onShownFully
)

@PublishedApi
internal fun Modifier.onShown(
    extraKeys: Int,
    onShown: () -> Unit
): Modifier = composed {
    val view = LocalView.current
    val isResumed = collectState(
        LocalLifecycleOwner.current.lifecycle
    ) >= Lifecycle.State.RESUMED
    val isVisible = remember<MutableState<Boolean?>> {
        mutableStateOf(
            null
        )
    }
    // The key is the composition position plus the caller's key, so two items at the same call
    // site differ only by extraKeys; with extraKeys 0 list items reusing a slot share one entry.
    val hash = currentCompositeKeyHash + extraKeys
    val seen = remember(
        hash
    ) {
        // Seeded from the shared map so an element recreated after a configuration change starts
        // as already seen and does not fire again.
        mutableStateOf(
            shownMap.get(
                hash
            )
        )
    }

    DisposableEffect(
        isResumed,
        isVisible.value,
        seen.value,
        onShown
    ) {
        // A null visibility means no layout pass has happened yet; neither branch runs, so the
        // seen flag is left alone until the first measurement.
        if (isResumed && isVisible.value == true) {
            // The callback fires once per visible period: seen is set and stored before invoking
            // it, and it is cleared only when the element leaves the screen or the lifecycle drops
            // below RESUMED.
            if (!seen.value) {
                seen.value = true
                shownMap.put(
                    hash,
                    true
                )
                onShown()
            }
        } else if (isVisible.value != null && (!isResumed || isVisible.value == false)) {
            seen.value = false
            shownMap.delete(
                hash
            )
        }
        onDispose {}
    }

    // Keyed on the hash so a changed key also clears the entry stored under the old hash.
    DisposableEffect(
        hash
    ) {
        onDispose {
            val context = view.context
            // Keep the shown flag across configuration changes so the callback is not repeated.
            if (!context.findActivity().isChangingConfigurations) {
                shownMap.delete(
                    hash
                )
            }
        }
    }

    // Runs after every layout change, including scrolling, so visibility follows the element's
    // position in the window.
    onGloballyPositioned {
        isVisible.value = it.isTopLeftPixelVisible(view)
    }
}

@PublishedApi
internal fun Modifier.onShownFully(
    extraKeys: Int,
    onShownFully: () -> Unit
): Modifier = composed {
    val view = LocalView.current
    val isResumed = collectState(
        LocalLifecycleOwner.current.lifecycle
    ) >= Lifecycle.State.RESUMED
    val isVisible = remember<MutableState<Boolean?>> {
        mutableStateOf(
            null
        )
    }
    val hash = currentCompositeKeyHash + extraKeys
    val seen = remember(
        hash
    ) {
        mutableStateOf(
            shownFullyMap.get(
                hash
            )
        )
    }

    DisposableEffect(
        isResumed,
        isVisible.value,
        seen.value,
        onShownFully
    ) {
        // Same rules as onShown, but visibility is judged by the bottom-right corner, so the
        // element must be on screen to its far edge.
        if (isResumed && isVisible.value == true) {
            if (!seen.value) {
                seen.value = true
                shownFullyMap.put(
                    hash,
                    true
                )
                onShownFully()
            }
        } else if (isVisible.value != null && (!isResumed || isVisible.value == false)) {
            seen.value = false
            shownFullyMap.delete(
                hash
            )
        }
        onDispose {}
    }

    DisposableEffect(
        hash
    ) {
        onDispose {
            val context = view.context
            // Keep the shown flag across configuration changes so the callback is not repeated.
            if (!context.findActivity().isChangingConfigurations) {
                shownFullyMap.delete(
                    hash
                )
            }
        }
    }

    onGloballyPositioned {
        isVisible.value = it.isBottomRightPixelVisible(view)
    }
}

@Composable
private fun collectState(
    lifecycle: Lifecycle
): Lifecycle.State {
    // Seeded with the current state so the first composition already sees the right value before
    // any lifecycle event arrives.
    val state = remember {
        mutableStateOf(
            lifecycle.currentState
        )
    }
    DisposableEffect(
        lifecycle
    ) {
        // Reads currentState rather than mapping the event, so the stored value always matches the
        // lifecycle.
        val lifecycleObserver = LifecycleEventObserver { _, _ ->
            state.value = lifecycle.currentState
        }
        lifecycle.addObserver(
            lifecycleObserver
        )
        onDispose {
            lifecycle.removeObserver(
                lifecycleObserver
            )
        }
    }
    return state.value
}

/**
 * Walks the ContextWrapper chain to the Activity; throws if the chain ends without one, so these
 * modifiers need an Activity-backed view.
 */
private fun Context.findActivity(): Activity = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.findActivity()
    else -> error(
        "unable to find Activity"
    )
}

internal fun LayoutCoordinates.isBottomRightPixelVisible(
    view: View
): Boolean {
    // A detached node has no meaningful window bounds, so it counts as not visible.
    if (!isAttached) return false
    val rect = android.graphics.Rect()
    // getGlobalVisibleRect returns false when no part of the host view is visible, in which case
    // nothing inside it can be.
    if (!view.getGlobalVisibleRect(
            rect
        )
    ) return false
    val bounds = boundsInWindow()
    // Only the right and bottom edges are compared; for example bounds ending at (300, 800) inside
    // a view rect ending at (1080, 1920) is visible.
    return bounds.right <= rect.right && bounds.bottom <= rect.bottom
}

internal fun LayoutCoordinates.isTopLeftPixelVisible(
    view: View
): Boolean {
    if (!isAttached) return false
    val rect = android.graphics.Rect()
    if (!view.getGlobalVisibleRect(
            rect
        )
    ) return false
    val bounds = boundsInWindow()
    // Only the top-left corner is checked, so an element whose top-left corner is on screen
    // counts as shown even if the rest is clipped.
    return bounds.top >= rect.top && bounds.left >= rect.left &&
        bounds.top < rect.bottom && bounds.left < rect.right
}
