/*
 * Lets back presses be handled by a plain lambda. The FragmentActivity and Fragment overloads
 * forward to the OnBackPressedDispatcher overload, which wraps the lambda in an
 * OnBackPressedCallback tied to a lifecycle owner. Because the callback is bound to that
 * lifecycle, the dispatcher drops it when the owner is destroyed.
 */
package com.pelrerel.amiondroid.presentation.utils

import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner

fun FragmentActivity.addOnBackPressedCallback(
    enabled: Boolean = true,
    action: () -> Unit
) = onBackPressedDispatcher.addOnBackPressedCallback(
    lifecycleOwner = this,
    enabled = enabled,
    action = action
)

fun Fragment.addOnBackPressedCallback(
    enabled: Boolean = true,
    action: () -> Unit,
) {
    // Uses viewLifecycleOwner, so this must be called while the fragment has a view, and the
    // callback ends with the view rather than with the fragment. If no activity is attached,
    // nothing is registered.
    activity?.onBackPressedDispatcher?.addOnBackPressedCallback(
        lifecycleOwner = viewLifecycleOwner,
        enabled = enabled,
        action = action,
    )
}

fun OnBackPressedDispatcher.addOnBackPressedCallback(
    lifecycleOwner: LifecycleOwner,
    enabled: Boolean = true,
    action: () -> Unit,
) {
    // enabled sets only the initial state. action runs on each back press while the callback is
    // enabled and the owner is at least STARTED.
    addCallback(lifecycleOwner, object : OnBackPressedCallback(enabled) {
        override fun handleOnBackPressed() {
            action()
        }
    })
}
