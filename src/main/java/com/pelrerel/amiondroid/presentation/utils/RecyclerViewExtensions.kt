package com.pelrerel.amiondroid.presentation.utils

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Calls action on this list's LinearLayoutManager with the vertical scroll delta on every scroll.
 */
fun RecyclerView.onScroll(action: LinearLayoutManager.(dy: Int) -> Unit) {
    // Each call adds another listener. The layout manager must be a LinearLayoutManager, or the
    // cast throws on the first scroll.
    addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            (recyclerView.layoutManager as LinearLayoutManager).action(dy)
        }
    })
}
