/*
 * Two coroutine bodies share this class, and the constructor picks which one runs. With a Job
 * (mode 0), the first run cancels that job and returns Unit without suspending. Without one (mode
 * 1), it reads data from a DataStore ReadScope and returns it, suspending if readData does. invoke
 * always builds a fresh instance and takes the continuation from p3. Mode 0 reuses this instance's
 * job and ignores p1, while mode 1 stores p1 as the scope.
 */
package app.core

import androidx.datastore.core.ReadScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.Job

class JobCancelOrRead : SuspendLambda, Function3<Any?, Any?, Any?, Any?> {
    @JvmField var label: Int = 0
    @JvmField val mode: Int
    /**
     * Holds a Job in mode 0 and a ReadScope in mode 1.
     */
    @JvmField var scopeOrJob: Any? = null

    constructor(continuation: Continuation<Any?>?) : super(3, continuation) {
        mode = 1
    }

    constructor(job: Job?, continuation: Continuation<Any?>?) : super(3, continuation) {
        mode = 0
        scopeOrJob = job
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (mode) {
            0 -> return JobCancelOrRead(scopeOrJob as Job?, p3 as Continuation<Any?>?).invokeSuspend(Unit)
            else -> {
                val scope = p1 as ReadScope<Any?>
                val task = JobCancelOrRead(p3 as Continuation<Any?>?)
                task.scopeOrJob = scope
                return task.invokeSuspend(Unit)
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        when (mode) {
            0 -> {
                // Mode 0 never suspends, so any label except 0 means a resume without a prior
                // invoke.
                if (this.label != 0) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                ChangedFlags.throwOnFailure(result)
                (scopeOrJob as Job).cancel(null)
                return Unit
            }
            else -> {
                var value = result
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    ChangedFlags.throwOnFailure(value)
                } else {
                    ChangedFlags.throwOnFailure(value)
                    val scope = scopeOrJob as ReadScope<Any?>
                    // Set before readData, so a resume returns the resumed value through the
                    // label-1 branch.
                    this.label = 1
                    // Calls the suspend readData directly with this continuation
                    value = (scope::readData).startCoroutineUninterceptedOrReturn(this)
                    if (value === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Returns the data read directly, or the value delivered on resume.
                return value
            }
        }
    }
}
