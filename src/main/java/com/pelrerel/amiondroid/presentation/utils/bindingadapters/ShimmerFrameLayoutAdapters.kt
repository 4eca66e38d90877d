/*
 * Binds a shimmer placeholder's state from databinding. Before the shimmer has started, it passes
 * the flag to show and, when showing with a layout given, repeats that layout vertically; once
 * started, it only acts to hide a visible shimmer.
 */
package com.pelrerel.amiondroid.presentation.utils.bindingadapters

import androidx.annotation.LayoutRes
import androidx.core.view.isVisible
import androidx.databinding.BindingAdapter
import com.pelrerel.amiondroid.presentation.utils.ShimmerDirection
import com.pelrerel.amiondroid.presentation.utils.repeat
import com.pelrerel.amiondroid.presentation.utils.show
import com.facebook.shimmer.ShimmerFrameLayout

@BindingAdapter(value = ["showShimmer", "repeatShimmerLayout"], requireAll = false)
fun ShimmerFrameLayout.showShimmer(showShimmer: Boolean?, @LayoutRes repeatShimmerLayout: Int?) {
    // A null flag leaves the view as it is.
    showShimmer ?: return

    if (!isShimmerStarted) {
        show(showShimmer)
        if (showShimmer && repeatShimmerLayout != null) {
            repeat(
                layoutRes = repeatShimmerLayout,
                direction = ShimmerDirection.VERTICAL
            )
        }
    } else if (isVisible) {
        if (!showShimmer) {
            show(false)
        }
    }
}
