/*
 * Suspend block that runs UserInputTimeout(timeoutMillis) through the view model's mutex at
 * user-input priority.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

class UserInputCoroutine(
    val viewModel: ViewModelHost,
    val timeoutMillis: Long
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.mutex.mutate(InputPriority.UserInput, UserInputTimeout(timeoutMillis))
    }
}
