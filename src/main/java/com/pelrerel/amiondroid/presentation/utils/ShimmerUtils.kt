/*
 * Helpers for a ShimmerFrameLayout loading placeholder. repeat draws one inflated layout into a
 * bitmap and tiles it over a full-size background, so a single item layout fills the shimmer area.
 * show toggles visibility and starts or stops the shimmer animation. repeat builds its content
 * only once, so calling it again does not stack copies.
 */
package com.pelrerel.amiondroid.presentation.utils

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Shader.TileMode.REPEAT
import android.graphics.drawable.BitmapDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import androidx.annotation.LayoutRes
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

fun ShimmerFrameLayout.repeat(@LayoutRes layoutRes: Int, direction: ShimmerDirection) {
    // Skips layouts that are gone and ones that already hold children, which includes the wrapper
    // added by an earlier call.
    if (isGone || childCount > 0) return

    val wrapper = FrameLayout(context).apply { layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT) }
    addView(wrapper)

    // Inflated with wrapper as the parent for layout params but attached explicitly, so it is
    // measured inside the wrapper.
    val view = LayoutInflater.from(context).inflate(layoutRes, wrapper, false).also(wrapper::addView)
    // Runs on the first pre-draw. If the view has no size yet, the wrapper gets no background, but
    // the view is removed either way.
    view.afterMeasured {
        if (view.measuredWidth > 0 && view.measuredHeight > 0) {
            val bitmap = Bitmap.createBitmap(view.measuredWidth, view.measuredHeight, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(bitmap)
            view.measure(view.measuredWidth, view.measuredHeight)
            view.draw(canvas)
            val drawable = BitmapDrawable(view.resources, bitmap)

            // HORIZONTAL repeats the bitmap along x only and VERTICAL along y only; the other axis
            // is not tiled.
            when (direction) {
                ShimmerDirection.HORIZONTAL -> drawable.tileModeX = REPEAT
                ShimmerDirection.VERTICAL -> drawable.tileModeY = REPEAT
            }

            wrapper.background = drawable
        }
        // Only the bitmap background stays, so the wrapper shows copies of the layout in place of
        // one live view.
        wrapper.removeView(view)
    }
}

fun ShimmerFrameLayout.show(toShow: Boolean = true) {
    isVisible = toShow
    if (toShow) {
        // Uses half base alpha with a 1500 ms cycle. A new Shimmer is built on every show(true)
        // call.
        setShimmer(
            Shimmer.AlphaHighlightBuilder()
                .setBaseAlpha(0.5F)
                .setDuration(1500)
                .build(),
        )
        startShimmer()
    } else {
        stopShimmer()
    }
}
