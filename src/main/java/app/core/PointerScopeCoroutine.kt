/*
 * Runs block over and over in the pointer scope while the context is active. It waits for the
 * gesture to end after each run, including runs cut short by a CancellationException that the
 * context survives.
 */
package app.core

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import java.util.concurrent.CancellationException
import kotlin.coroutines.CoroutineContext

suspend fun AwaitPointerEventScope.pointerScopeCoroutine (
    context: CoroutineContext,
    block: suspend AwaitPointerEventScope.() -> Unit
) {
    var scope = this
    while (context.isContextActive()) {
        try {
            scope.block()
            scope.awaitGestureEnd()
        }
        catch (e: CancellationException) {
            // Rethrow only when the surrounding context itself was cancelled
            if (!context.isContextActive()) {
                throw e
            }
            scope.awaitGestureEnd()
        }
    }
}
