/*
 * Runs execute() on the owner's animatable when invoked; the coroutine scope it receives is not
 * used.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class SuspendingLaunchAction(val owner: LaunchOwner) {
    suspend fun invoke(scope: CoroutineScope) {
        owner.animatable.execute()
    }
}
