/*
 * A coroutine that fetches a CoroutineWorker's foreground info and sets it on the holder's future.
 * At label 0 it stores the holder in pending, moves to label 1 and calls getForegroundInfo
 * directly. If that suspends, the resume with label 1 reads the target back from pending and uses
 * the resumed value. Both paths end by setting the value on target.future.
 */
package app.core

import androidx.work.CoroutineWorker
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ForegroundInfoCoroutine(@JvmField val holder: ForegroundHolder, @JvmField val worker: CoroutineWorker, continuation: Continuation<Any?>?) : SuspendLambda(2, continuation), Function2<Any?, Any?, Any?> {
    lateinit var pending: ForegroundHolder
    @JvmField var label: Int = 0

    override fun create(value: Any?, continuation: Continuation<Any?>): Continuation<Any?> = ForegroundInfoCoroutine(holder, worker, continuation)

    override fun invoke(p1: Any?, p2: Any?): Any? =
        (create(p1 as CoroutineScope?, p2 as Continuation<Any?>) as ForegroundInfoCoroutine).invokeSuspend(Unit)

    override fun invokeSuspend(result: Any?): Any? {
        var value = result
        val label = this.label
        val target: ForegroundHolder
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // Locals do not survive suspension, so the target is restored from the field.
            target = this.pending
            ChangedFlags.throwOnFailure(value)
        } else {
            ChangedFlags.throwOnFailure(value)
            // Stored before the call that can suspend, so the resume branch can find the target.
            this.pending = holder
            target = holder
            this.label = 1
            // Calls the suspend function directly with this continuation
            val foregroundInfo = (worker::getForegroundInfo).startCoroutineUninterceptedOrReturn(this)
            if (foregroundInfo === COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
            value = foregroundInfo
        }
        // The value is either the result returned directly or the value passed on resume.
        target.future.set(value)
        return Unit
    }
}
