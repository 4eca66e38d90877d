/*
 * Re-runs registered visibility calculators for one activity. Each pre-draw of the decor view
 * posts to a background HandlerThread, which schedules at most one delayed check. That check runs
 * every calculator on the main thread. The calculator set changes and the scheduled flag are
 * handled on that handler thread. Detaching the decor view removes the listener and stops the
 * thread.
 */
package com.pelrerel.amiondroid.presentation.utils.analytics

import android.app.Activity
import android.graphics.Rect
import android.os.Handler
import android.os.HandlerThread
import android.view.View
import android.view.ViewTreeObserver
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class VisibilityTracker(activity: Activity) {

    private val calculators: MutableSet<VisibilityCalculator> = Collections.newSetFromMap(
        ConcurrentHashMap<VisibilityCalculator, Boolean>().toMutableMap()
    )
    /**
     * One Rect is reused by every calculate call. Those calls run one at a time on the main
     * thread, and each overwrites it.
     */
    private val rect = Rect()
    private var isVisibilityCheckScheduled = false
    private val visibilityRunnable = VisibilityRunnable()

    private val visibilityHandler: Handler
    private val onPreDrawListener: ViewTreeObserver.OnPreDrawListener

    init {
        val view = activity.window.decorView
        val observer = view.viewTreeObserver

        val thread = HandlerThread("VisibilityTracker")
        thread.start()
        visibilityHandler = Handler(thread.looper)
        onPreDrawListener = ViewTreeObserver.OnPreDrawListener {
            visibilityHandler.post {
                scheduleVisibilityCheck()
            }
            // Returning true lets the draw go ahead.
            true
        }
        observer.addOnPreDrawListener(onPreDrawListener)
        view.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {}

            override fun onViewDetachedFromWindow(v: View) {
                v.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
                v.removeOnAttachStateChangeListener(this)
                // quitSafely lets messages that are already due run, then stops the looper. Later
                // posts to visibilityHandler are not run.
                thread.quitSafely()
            }
        })
    }

    private fun scheduleVisibilityCheck() {
        // Many pre-draws within the delay collapse into a single check. The runnable clears the
        // flag before it iterates.
        if (!isVisibilityCheckScheduled) {
            isVisibilityCheckScheduled = true
            visibilityHandler.postDelayed(visibilityRunnable, VISIBILITY_CHECK_DELAY_MILLIS)
        }
    }

    fun addViewCalculator(lifecycle: Lifecycle, calculator: VisibilityCalculator) {
        val lifecycleObserver = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                removeViewCalculator(calculator)
            }
        }
        // The calculator is dropped when the lifecycle is destroyed, so it doesn't outlive its
        // screen.
        lifecycle.addObserver(lifecycleObserver)
        visibilityHandler.post {
            calculators.add(calculator)
            scheduleVisibilityCheck()
        }
    }

    fun recalculateViews() {
        visibilityHandler.post {
            // Resetting lets each calculator report its shown events again on the next check.
            calculators.iterator().forEach {
                it.reset()
                scheduleVisibilityCheck()
            }
        }
    }

    fun removeViewCalculator(calculator: VisibilityCalculator) {
        visibilityHandler.post {
            calculators.remove(calculator)
        }
    }

    inner class VisibilityRunnable : Runnable {
        override fun run() {
            isVisibilityCheckScheduled = false

            calculators.forEach {
                // Views are measured on the main thread
                GlobalScope.launch(Dispatchers.Main) {
                    it.calculate(rect)
                    if (it.runOnce) {
                        removeViewCalculator(it)
                    }
                }
            }
        }
    }
}
