/*
 * Suspends for the owner's delay, read at invocation time, then passes the three holders to
 * DelayedInvokeOwner.update.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class DelayedInvokeCoroutine(val owner: DelayedInvokeOwner, val first: ValueHolder2, val second: ValueHolder2, val third: ValueHolder2) {
    suspend fun invoke(scope: CoroutineScope) {
        val delay: Long = owner.delay
        Delays.sleep(delay)
        DelayedInvokeOwner.update(first, second, third)
    }
}
