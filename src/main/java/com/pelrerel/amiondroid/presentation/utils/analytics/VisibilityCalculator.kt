/*
 * Decides whether a view counts as visible. The view must be VISIBLE and have a VISIBLE View
 * parent. It also needs a non-empty local visible rect, which getLocalVisibleRect writes into the
 * passed rect. Last, it must pass the optional plugin. Subclasses override calculate and reset and
 * build on the base result.
 */
package com.pelrerel.amiondroid.presentation.utils.analytics

import android.graphics.Rect
import android.view.View
import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager

open class VisibilityCalculator(
    private val view: View,
    private val plugin: Plugin? = null,
) {
    var runOnce = false
        private set

    interface Plugin {
        fun isVisible(): Boolean
    }

    open fun reset() {}

    @CallSuper
    open fun calculate(rect: Rect) = when {
        view.visibility != View.VISIBLE -> false
        // A missing parent, or a parent that isn't a View, yields null and so counts as hidden.
        view.parent?.let { (it as? View)?.visibility } != View.VISIBLE -> false
        !view.getLocalVisibleRect(rect) -> false
        plugin?.isVisible() == false -> false
        else -> true
    }

    class RecyclerViewPlugin(private val layoutManager: LinearLayoutManager, private val position: Int) : Plugin {
        override fun isVisible(): Boolean {
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            return position in firstVisiblePosition..layoutManager.findLastVisibleItemPosition()
        }
    }

    class CompositePlugin(vararg plugins: Plugin?) : Plugin {
        private val plugins = plugins

        // Null plugins count as visible
        override fun isVisible(): Boolean = plugins.all { it?.isVisible() ?: true }
    }

    object FullscreenViewPlugin : Plugin {
        var screenName: String? = null
            private set

        fun showFullscreenView(screenName: String) {
            this.screenName = screenName
        }

        fun hideFullscreenView() {
            screenName = null
        }

        /**
         * This object's state is shared by every calculator that uses it. While any screen name is
         * set, those calculators report hidden.
         */
        override fun isVisible(): Boolean = screenName == null
    }
}
