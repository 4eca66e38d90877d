/*
 * A calendar that lets horizontal drags go to CalendarView's usual interception and never
 * intercepts drags that are mostly vertical. It needs attrs, so it is built from XML.
 */
package com.pelrerel.amiondroid.presentation.features.whoison.calendar

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import com.pelrerel.amiondroid.presentation.utils.views.calendarview.CalendarView
import kotlin.jvm.JvmOverloads

class AmionCalendarWidget @JvmOverloads constructor(context: Context, attrs: AttributeSet,
                                                    defStyleAttr: Int = 0): CalendarView(context, attrs, defStyleAttr) {
    private var lastX = 0f
    private var lastY = 0f
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        var intercept = true
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastX = ev.x
                lastY = ev.y
            }
            MotionEvent.ACTION_MOVE -> {
                val curX = ev.x
                val curY = ev.y
                val dx = curX - lastX
                val dy = curY - lastY
                // A tie counts as horizontal; for example, dx 30 and dy 30 still goes to super.
                val scrollHorizontally = Math.abs(dx) >= Math.abs(dy)
                intercept = scrollHorizontally
            }
        }
        // Moves that are mostly vertical return false, while down and every other action go to
        // super.
        return if (intercept) {
            super.onInterceptTouchEvent(ev)
        } else intercept
    }
}
