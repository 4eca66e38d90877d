package app.core

import androidx.compose.material.DraggableAnchors

/** Runs [block] with the drag scope of [controller] and the given anchors. */
class AnchorsUpdater<T>(
    private val controller: AnchoredSwipeState,
    private val block: suspend (SwipeDragScope, DraggableAnchors<T>) -> Unit
) : suspend (DraggableAnchors<T>) -> Unit {
    override suspend fun invoke(anchors: DraggableAnchors<T>) {
        // dragScope is read at each call, not captured when constructed.
        block(controller.dragScope, anchors)
    }
}
