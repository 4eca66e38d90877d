/*
 * Runs the cleanup action and then, even if it throws, unregisters the listener from the scope's
 * observers and completes the scope through ScopeCleanup.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class CleanupCoroutine(val action: CleanupAction, val scope: CleanupScope, val listener: CleanupListener) {
    suspend fun invoke(coroutineScope: CoroutineScope) {
        try {
            action.perform()
        } finally {
            scope.observers.unregister(listener)
            ScopeCleanup.complete(scope)
        }
    }
}
