package com.pelrerel.amiondroid.presentation.utils.bindingadapters

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * Allows setting the view [visibility] using Binding.
 * Can set the visibility to [View.INVISIBLE] instead of [View.GONE] on hide when
 * [setInvisibleOnFalse] is `true`.
 */
@BindingAdapter(
    value = [
        "isVisible",
        "setInvisibleOnFalse"
    ],
    requireAll = false
)
fun View.setIsVisible(isVisible: Boolean, setInvisibleOnFalse: Boolean = false) {
    val currentlyVisible = (visibility == View.VISIBLE)
    // An INVISIBLE or GONE view counts as hidden, so switching between the two hidden modes alone
    // has no effect.
    if (currentlyVisible != isVisible) {
        if (setInvisibleOnFalse) {
            visibility = if (isVisible == false) {
                View.INVISIBLE
            } else {
                View.VISIBLE
            }
        } else {
            visibility = if (isVisible == false) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }
}

/**
 * Allows setting the view's [onClick] lambda using Binding.
 */
@BindingAdapter("onClick")
fun View.setOnClickLambda(onClick: () -> Unit) {
    // Replaces any earlier click listener on the view.
    setOnClickListener { onClick() }
}
