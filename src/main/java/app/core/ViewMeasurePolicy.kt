/*
 * Measures and places a wrapped Android view as a Compose layout by turning Compose constraints
 * into view measure specs built from the view's layout params. The main pass sizes the view and
 * lays it out at the origin. Each intrinsic query runs a fresh view measure with the asked
 * dimension unspecified and reads back the measured size. Every path except the empty case needs
 * non-null layout params.
 */
package app.core

import android.view.View
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.node.c
import androidx.compose.ui.unit.Constraints

class ViewMeasurePolicy(view: FactoryViewHolderLayout, layoutNode: c) : MeasurePolicy {
    @JvmField
    val view: ViewHolderLayout = view

    @JvmField
    val layoutNode: c = layoutNode

    override fun MeasureScope.measure(measurables: List<Measurable>, constraints: Constraints): MeasureResult {
        // With no child view, the node takes the smallest size the constraints allow and places
        // nothing; for example, minimums of 0 and 0 give a 0x0 layout.
        if (view.childCount == 0) {
            return layout(constraints.minWidth, constraints.minHeight) {}
        }
        // A nonzero minimum is copied onto the first child as its minimum size so that the child's
        // own measurement respects it; a zero minimum leaves the child's existing minimum
        // untouched.
        if (constraints.minWidth != 0) {
            view.getChildAt(0).minimumWidth = constraints.minWidth
        }
        if (constraints.minHeight != 0) {
            view.getChildAt(0).minimumHeight = constraints.minHeight
        }
        view.measure(
            ViewHolderLayout.obtainMeasureSpec(view, constraints.minWidth, constraints.maxWidth, view.layoutParams!!.width),
            ViewHolderLayout.obtainMeasureSpec(view, constraints.minHeight, constraints.maxHeight, view.layoutParams!!.height),
        )
        // The view is laid out inside the placement block, so its layout call happens only when
        // Compose places this node.
        return layout(view.measuredWidth, view.measuredHeight) {
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        }
    }

    // Intrinsic sizes measure the view with the other dimension left unspecified.
    override fun IntrinsicMeasureScope.minIntrinsicWidth(measurables: List<IntrinsicMeasurable>, h: Int): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, ViewHolderLayout.obtainMeasureSpec(view, 0, h, view.layoutParams!!.height))
        return view.measuredWidth
    }

    override fun IntrinsicMeasureScope.minIntrinsicHeight(measurables: List<IntrinsicMeasurable>, w: Int): Int {
        view.measure(
            ViewHolderLayout.obtainMeasureSpec(view, 0, w, view.layoutParams!!.width),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return view.measuredHeight
    }

    /**
     * This runs the same measurement as minIntrinsicWidth, so the minimum and maximum intrinsic
     * widths are always equal, as are the heights below.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(measurables: List<IntrinsicMeasurable>, h: Int): Int {
        val widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        view.measure(widthMeasureSpec, ViewHolderLayout.obtainMeasureSpec(view, 0, h, view.layoutParams!!.height))
        return view.measuredWidth
    }

    override fun IntrinsicMeasureScope.maxIntrinsicHeight(measurables: List<IntrinsicMeasurable>, w: Int): Int {
        view.measure(
            ViewHolderLayout.obtainMeasureSpec(view, 0, w, view.layoutParams!!.width),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
        return view.measuredHeight
    }
}
