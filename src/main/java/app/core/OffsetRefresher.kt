/*
 * Scrolls state to the index three past its current one when run in a coroutine scope.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

/** Moves [state] three positions forward. */
class OffsetRefresher(
    private val state: PagedListState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PagedListState.scrollToIndex(state, state.currentIndex() + 3)
    }
}
