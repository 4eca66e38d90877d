/*
 * Watches touches passing through a frame to spot vertical swipes without taking them from its
 * children. It stores the down position, and on each move that is mostly vertical and longer than
 * the touch slop it calls the down or up listener. The callback repeats on later moves, so
 * listeners must tolerate repeated calls.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import kotlin.jvm.JvmOverloads

class AmionCalendarViewContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : FrameLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * The system's touch slop, the distance a move must exceed before it counts as a swipe.
     */
    private val mTouchSlop: Int = ViewConfiguration.get(context).scaledTouchSlop
    private var lastX = 0f
    private var lastY = 0f
    private var onSwipeDownListener: OnSwipeDownListener? = null
    private var onSwipeUpListener: OnSwipeUpListener? = null

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val mCurX = ev.x
                val mCurY = ev.y
                val dx = mCurX - lastX
                val dy = mCurY - lastY
                val xDiffAbs = Math.abs(dx)
                val yDiffAbs = Math.abs(dy)
                // Distances are measured from the down point, which is not updated on moves. For
                // example, with a slop of 24, a move from y 100 to y 160 with dx 10 calls
                // onSwipeDown on that move and on every later one.
                if (yDiffAbs > xDiffAbs && yDiffAbs > mTouchSlop) {
                    // Screen y grows downward, so a positive dy means the finger moved down.
                    if (dy > 0) {
                        onSwipeDownListener?.onSwipeDown()
                    } else {
                        onSwipeUpListener?.onSwipeUp()
                    }
                }
            }
        }
        // The default FrameLayout result is returned, so spotting a swipe doesn't take the gesture
        // from the children.
        return super.onInterceptTouchEvent(ev)
    }

    fun setOnSwipeDownListener(onSwipeDownListener: OnSwipeDownListener) {
        this.onSwipeDownListener = onSwipeDownListener
    }

    fun setOnSwipeUpListener(onSwipeUpListener: OnSwipeUpListener) {
        this.onSwipeUpListener = onSwipeUpListener
    }

    interface OnSwipeDownListener {
        fun onSwipeDown()
    }

    interface OnSwipeUpListener {
        fun onSwipeUp()
    }
}
