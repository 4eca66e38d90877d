/*
 * Loops while the scope is active and runs one drag for each DragBeginEvent read from the
 * handler's channel. When drag returns, the last event left in the shared holder decides the
 * outcome: a stop event ends the drag, while a start event or a cancellation cancels it.
 */
package app.core

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.dragGestureCoroutine(handler: DragGestureHandler) {
    while (CoroutineScopeUtils.isActive(this)) {
        val dragHolder = ValueHolder2()
        // A null channel stores null, which the begin check below skips.
        dragHolder.value = handler.channel?.receive()
        val event = dragHolder.value
        // Only a begin event starts a drag; anything else is skipped
        if (event !is DragBeginEvent) continue
        handler.handleDragBegin(event)
        try {
            handler.drag(DragGestureBlock(dragHolder, handler, null))
            when (val unreachable = dragHolder.value) {
                is DragStoppedEvent -> handler.handleDragStopped(unreachable)
                is DragStartedEvent -> handler.handleDragCancel()
                else -> {}
            }
        }
        catch (e: CancellationException) {
            handler.handleDragCancel()
        }
    }
}
