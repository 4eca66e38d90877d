/*
 * Turns visibility checks into analytics events: once the base checks pass, it reports FIRST when
 * the visible rect starts at the view's top-left corner and LAST when it reaches the bottom-right.
 * Each event fires only on a change from unseen to seen, because the flags keep the previous pass.
 * A failed check or reset() clears both flags, so the next appearance reports again.
 */
package com.pelrerel.amiondroid.presentation.utils.analytics

import android.graphics.Rect
import android.view.View
import com.pelrerel.amiondroid.tracker.analytics.Action

class AnalyticsVisibilityCalculator(
    private val view: View,
    plugin: VisibilityCalculator.Plugin? = null,
    private val pixelListener: (PixelShown) -> Unit,
) : VisibilityCalculator(view, plugin) {
    var firstPixelVisible: Boolean = false
        private set
    var lastPixelVisible: Boolean = false
        private set

    override fun calculate(rect: Rect): Boolean {
        if (super.calculate(rect)) {
            // The top-left corner is visible when the visible rect starts at the view's origin
            val firstPixelCurrentVisibility = rect.top == 0 && rect.left == 0
            if (firstPixelCurrentVisibility && !firstPixelVisible) pixelListener(PixelShown.FIRST)
            firstPixelVisible = firstPixelCurrentVisibility

            // The bottom-right corner is visible when the visible rect reaches the view's full size
            val lastPixelCurrentVisibility = rect.bottom == view.height && rect.right == view.width
            if (lastPixelCurrentVisibility && !lastPixelVisible) pixelListener(PixelShown.LAST)
            lastPixelVisible = lastPixelCurrentVisibility

            return true
        }

        firstPixelVisible = false
        lastPixelVisible = false

        return false
    }

    fun onViewTapped() {
        // A tap reports FIRST only if the top-left corner is not already seen. It leaves the flag
        // unset, so a later visibility pass can still report FIRST.
        if (!firstPixelVisible) {
            pixelListener(PixelShown.FIRST)
        }
    }

    enum class PixelShown(val action: Action) {
        FIRST(Action.PlainAction.Shown),
        LAST(Action.PlainAction.ShownFully),
    }

    override fun reset() {
        firstPixelVisible = false
        lastPixelVisible = false
    }
}
