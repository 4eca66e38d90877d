package app.core

import kotlinx.coroutines.CoroutineScope

/** Moves [state] one page forward. */
class NextPageJob(
    private val state: CalendarPagerState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Advancing past the last page may be rejected. The job then ends without moving.
        try {
            CalendarPagerState.animateScrollTo(state, state.currentPage() + 1)
        } catch (e: IllegalArgumentException) {
            // A rejected page change is ignored
        }
    }
}
