/*
 * Suspend block that feeds changes of sourceState into a StateSink built from the owner, both
 * collectors and the callback, then releases the owner.
 */
package app.core

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope

class StateCollector(
    val owner: StateOwner,
    val sourceState: State<*>,
    val firstCollector: StateTarget,
    val secondCollector: ContinuationHolder,
    val callback: StateCallback
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // snapshotFlow emits the current value first, then each later value unequal to the
            // previous one.
            val flow = snapshotFlow { sourceState.value }
            flow.collect(StateSink(owner, firstCollector, secondCollector, callback))
        } finally {
            // The owner is released whether collection completes or fails
            release(owner)
        }
    }
}
