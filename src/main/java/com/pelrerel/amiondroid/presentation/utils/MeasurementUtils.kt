/*
 * Extension helpers for view measurement and display metrics. afterLayout, afterMeasured and
 * onLayout each register a one-shot ViewTreeObserver listener that removes itself before running
 * the block, so the block runs once even though layout and drawing repeat. The remaining
 * properties read density, content height or screen size at the moment they are accessed.
 */
package com.pelrerel.amiondroid.presentation.utils

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.util.DisplayMetrics
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.TextView

/**
 * Fires on the first global layout after registration. Removing the listener first keeps the block
 * from running again on later layout passes.
 */
inline fun <T : View> T.afterLayout(crossinline f: (T) -> Unit) {
    viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
        override fun onGlobalLayout() {
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            f(this@afterLayout)
        }
    })
}

/**
 * Widths and heights on a view and its children may not accurately be calculated during a call to onCreate
 * or onViewCreated. This function gives you access to a view and its height and width after a successful layout
 */

fun <T : View> T.afterMeasured(requireNonZeroDimension: Boolean = false, f: T.() -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // With requireNonZeroDimension set, the listener stays until a pass where height or
            // width is above zero; one nonzero side is enough. Without it, the block runs on the
            // first pre-draw.
            if (!requireNonZeroDimension || (height > 0 || width > 0)) {
                viewTreeObserver.removeOnPreDrawListener(this)
                f()
            }
            // Always lets the draw go ahead, whether or not the block ran.
            return true
        }
    })
}

/**
 * Height of the Activity's content view.
 */
val Activity.contentHeight: Int
    get() {
        // Reads the height of the android.R.id.content container cast to FrameLayout. This height
        // is 0 until the container has been laid out.
        val frameLayout = findViewById<View>(android.R.id.content) as FrameLayout
        return frameLayout.height
    }

/**
 * Converts pixels to dp with the system density: 30f at density 3.0 gives 10f.
 */
val Float.dp: Float
    get() = this / Resources.getSystem().displayMetrics.density

/**
 * Converts dp to pixels, truncating the result: 10.5f at density 2.0 gives 21, and 10.3f gives 20.
 */
val Float.px: Int
    get() = (this * Resources.getSystem().displayMetrics.density).toInt()

val Context.screenDimens: Point
    get() {
        // Fills a Point with the default display's size in pixels, with width in x and height in
        // y.
        val display = (getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay
        val size = Point()
        display.getSize(size)
        return size
    }

val Activity.isDensity: Float
    get() {
        // Gives 0f when resources is null.
        return resources?.displayMetrics?.density ?: 0f
    }

val Activity.metric: DisplayMetrics?
    get() {
        return resources?.displayMetrics
    }

fun TextView.onLayout(f: () -> Unit) {
    viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
        override fun onPreDraw(): Boolean {
            // Waits until the TextView has a text layout, so values such as line counts are ready
            // when f runs. The draw still goes ahead on every pass.
            if (layout != null) {
                viewTreeObserver.removeOnPreDrawListener(this)
                f()
            }

            return true
        }
    })
}
