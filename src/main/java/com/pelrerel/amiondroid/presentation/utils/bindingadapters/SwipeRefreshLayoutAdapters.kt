package com.pelrerel.amiondroid.presentation.utils.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Sets the swipe refresh layout state only when it differs from the current one.
 */
@BindingAdapter("isRefreshing")
fun SwipeRefreshLayout.isRefreshing(refreshing: Boolean) {
    // Setting the same value again is skipped, so an unchanged rebind does nothing.
    if (isRefreshing != refreshing) {
        isRefreshing = refreshing
    }
}
