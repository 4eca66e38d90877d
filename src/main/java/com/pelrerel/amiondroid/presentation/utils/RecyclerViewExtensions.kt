package com.pelrerel.amiondroid.presentation.utils

import androidx.recyclerview.widget.RecyclerView

/**
 * Calls action with the vertical scroll delta on every scroll of this list.
 */
fun RecyclerView.onScroll(action: (dy: Int) -> Unit) {
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            action(dy)
        }
    })
}
