/*
 * A coroutine body written as a state machine that collects sheet state changes for a navigation
 * entry. At label 0 it wraps SheetStateEmitter in a callbackFlow, turns it into a flow, and
 * collects it through an adapter that hands values to EntryStateUpdater along with the entry and
 * both boolean states. If collect suspends, the resume arrives with label 1, which only checks the
 * result and returns Unit. invoke always runs a fresh copy built by create.
 */
package app.core

import androidx.compose.runtime.State
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

class EntryStateCollector(@JvmField val source: SheetState, @JvmField val entry: NavEntry, @JvmField val lastState: State<Boolean>, @JvmField val currentState: State<Boolean>, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    @JvmField var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> = EntryStateCollector(source, entry, lastState, currentState, continuation)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as EntryStateCollector).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        val label = this.label
        if (label != 0) {
            if (label != 1) {
                // Any label other than 0 or 1 throws.
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            ChangedFlags.throwOnFailure(result)
        } else {
            ChangedFlags.throwOnFailure(result)
            val flow: Flow<Any?> = MappingKeys.asFlow(ChangedFlags.callbackFlow(SheetStateEmitter(source, 1)))
            val tm1 = EntryStateUpdater(entry, lastState, currentState)
            // Set before collect so that a later resume takes the label-1 branch instead of
            // starting a second collection.
            this.label = 1
            val inlineEntry = PopCursor()
            // Calls the suspend collect directly with this continuation
            val collected = (flow::collect).startCoroutineUninterceptedOrReturn(FlowCollectorAdapter(inlineEntry, 1, tm1), this)
            if (collected === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        return Unit
    }
}
