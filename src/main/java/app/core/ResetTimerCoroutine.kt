/*
 * Animates the holder's backing value to packed zero, then resets the time to zero and marks the
 * timer as not running.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.resetTimerCoroutine(holder: TimerHolder) {
    with(holder) {
        backing.animate(PackedValue(0L))
        updateTime(0L)
        setRunning(false)
    }
}
