/*
 * Runs one bring-into-view pass for a requester while holding its mutatorMutex. It resets the
 * requester's flags however the pass ends.
 */
package app.core

import androidx.compose.foundation.gestures.BringIntoViewSpec
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.job

private class BringIntoViewSuspendLambda(
    private val requester: BringIntoViewRequesterImpl,
    private val targetBounds: TargetBounds,
    private val bringIntoViewSpec: BringIntoViewSpec
) {
    suspend operator fun CoroutineScope.invoke() {
        val currentJob = this.coroutineContext.job
        try {
            requester.isRunning = true
            requester.mutatorMutex.mutate(InteractionSource2.Default, BringIntoViewBlock(targetBounds, requester, bringIntoViewSpec, currentJob))
            // On success, pendingRequests is completed first, and then the shared cleanup after
            // the try still cancels it with a null cause.
            requester.pendingRequests.complete()
        } catch (ce: CancellationException) {
            requester.isRunning = false
            // Cancellation passes its cause on to pendingRequests, while any other failure cancels
            // with null. Both paths reset isRunning and isActive, then rethrow.
            requester.pendingRequests.cancel(ce)
            requester.isActive = false
            throw ce
        } catch (throwable: Throwable) {
            requester.isRunning = false
            requester.pendingRequests.cancel(null)
            requester.isActive = false
            throw throwable
        }
        requester.isRunning = false
        requester.pendingRequests.cancel(null)
        requester.isActive = false
    }
}
