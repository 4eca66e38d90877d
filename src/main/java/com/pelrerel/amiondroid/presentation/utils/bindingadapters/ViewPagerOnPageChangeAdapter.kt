package com.pelrerel.amiondroid.presentation.utils.bindingadapters

import androidx.databinding.BindingAdapter
import androidx.viewpager.widget.ViewPager

/**
 * Adds a page change listener to a given [ViewPager] through Binding.
 */
object ViewPagerOnPageChangeAdapter {

    /**
     * Shared by every ViewPager, and nothing here assigns it, so the tag written below falls back to a marker.
     */
    var listener: ViewPager.SimpleOnPageChangeListener? = null

    // Stores the current listener as a tag under the view's id and reports whether a tag was already there.
    private fun ViewPager.listenerAlreadySet(): Boolean {
        val tag = getTag(id)
        this.setTag(id, listener ?: true)
        return tag != null
    }

    /**
     * Adds a listener to this [ViewPager] that calls [onTabSelected] with the selected page.
     */
    @BindingAdapter("onPageChange")
    fun ViewPager.onPageChangeListener(onTabSelected: (Int) -> Unit) {
        // The tag check passes only if no tag was stored yet under the view id, so the
        // listener is added once per pager.
        if (listener == null && !listenerAlreadySet()) {
            addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    onTabSelected(position)
                }
            })
        }
    }
}
